/*
 * Makes the base domain-object service work for Note by handing it the injected NoteRepository
 * through getRepository; saving, finding and removing come from the base class.
 */
package br.com.velvanix.example.object;

import br.com.velvanix.bootstrap.object.persistence.DomainObjectRepository;
import br.com.velvanix.bootstrap.object.service.AbstractDomainObjectService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NoteService extends AbstractDomainObjectService<Note> {

	private static final long serialVersionUID = 1L;

	@Autowired
	private NoteRepository repository;

	@Override
	protected DomainObjectRepository<Note> getRepository() {
		return repository;
	}

}
