package br.com.velvanix.bootstrap.user.resource;

import br.com.velvanix.bootstrap.user.event.ResourceCreatedEvent;
import br.com.velvanix.bootstrap.user.model.FinalUser;
import br.com.velvanix.bootstrap.user.service.UserService;
import br.com.velvanix.bootstrap.util.RefreshTokenUtil;

import java.util.List;
import java.util.Optional;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/users")
public class UserResource {

	@Autowired
	private RefreshTokenUtil refreshTokenUtil;
	
	@Autowired
	private ApplicationEventPublisher publisher;
	
	@Autowired
	private UserService userService;
	
	/**
	 * Each endpoint needs both the user authority and the OAuth scope; 'read' for queries and
	 * 'write' for save and update.
	 */
	@GetMapping
	@PreAuthorize("hasAuthority('ROLE_CONSULT_USER') and #oauth2.hasScope('read')")
	public List<FinalUser> findAll() {
		return this.userService.findAll();
	}
	
	/**
	 * Procura o usuário pelo seu nome de usuário.
	 * 
	 * @param userName nome de usuário que deseja consultar
	 * @return usuário do sistema ou Http status {@link HttpStatus#NOT_FOUND}
	 */
	@GetMapping("/findByUserName")
	@PreAuthorize("hasAuthority('ROLE_CONSULT_USER') and #oauth2.hasScope('read')")
	public ResponseEntity<FinalUser> findByUserName(@RequestParam String userName) {
		Optional<FinalUser> finalUser = this.userService.findUser(userName);
		
		// A missing user gives 404 with no body instead of an error.
		return finalUser.isPresent() ? ResponseEntity.ok(finalUser.get()) : ResponseEntity.notFound().build();
	}
	
	/**
	 * Procura o usuário pelo seu ID.
	 * 
	 * @param id identificador do usuário que deseja consultar
	 * @return usuário do sistema ou Http status {@link HttpStatus#NOT_FOUND}
	 */
	@GetMapping("/findById/{id}")
	@PreAuthorize("hasAuthority('ROLE_CONSULT_USER') and #oauth2.hasScope('read')")
	public ResponseEntity<FinalUser> findById(@PathVariable Long id) {
		FinalUser finalUser = this.userService.findById(id);
		
		// A missing user makes findById throw EmptyResultDataAccessException, which
		// BootstrapUserExceptionHandler answers with 404.
		return finalUser != null ? ResponseEntity.ok(finalUser) : ResponseEntity.notFound().build();
	}

	/**
	 * Salva um novo usuário.
	 * 
	 * @param user usuário que deseja salvar
	 * @param response resposta que irá informar o local que o recurso foi salvo no cabeçalho HTTP
	 * @return o usuário salvo com o status {@link HttpStatus#CREATED}
	 */
	@PostMapping
	@PreAuthorize("hasAuthority('ROLE_CREATE_USER') and #oauth2.hasScope('write')")
	public ResponseEntity<FinalUser> save(@Valid @RequestBody FinalUser user, HttpServletResponse response) {
		FinalUser finalUserSaved = this.userService.save(user);
		
		// The event is published after saving, because it needs the generated id; the response is
		// passed so a listener can write the Location header.
		publisher.publishEvent(new ResourceCreatedEvent(this, response, finalUserSaved.getId()));
		
		return ResponseEntity.status(HttpStatus.CREATED).body(finalUserSaved);
	}

	/**
	 * Atualiza um usuário existente.
	 * 
	 * @param id identificador do usuário que será atualizado
	 * @param user usuário com as informações que serão atualizadas
	 * @return o usuário atualizado com o status {@link HttpStatus#OK}
	 */
	@PutMapping("/{id}")
	@PreAuthorize("hasAuthority('ROLE_UPDATE_USER') and #oauth2.hasScope('write')")
	public ResponseEntity<FinalUser> update(@PathVariable Long id, @Valid @RequestBody FinalUser user) {
		FinalUser finalUserSaved = this.userService.update(id, user);
		
		return ResponseEntity.ok(finalUserSaved);
	}
	
	/**
	 * Desloga o usuário invalidando o 'refresh_token'
	 * 
	 * @param req requisição HTTP
	 * @param resp resposta HTTP
	 */
	@DeleteMapping("/logout")
	public void logout(HttpServletRequest req, HttpServletResponse resp) {
		// Logging out only clears the refresh token cookie in the browser; an access token already
		// issued stays valid until it expires.
		this.refreshTokenUtil.invalidateRefreshTokenCookie(req, resp);
		
		// Responds 204 with no body.
		resp.setStatus(HttpStatus.NO_CONTENT.value());
	}
	
}
