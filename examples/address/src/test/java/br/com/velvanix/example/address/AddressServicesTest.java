/*
 * Checks the address services and repositories against the data the store holds when the Spring
 * context starts: the states, the cities of one uf, the neighborhoods and streets of one city, the
 * CEP look-up and the street-name search. Each test only reads, so they share one context and
 * their order does not matter.
 */
package br.com.velvanix.example.address;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.velvanix.bootstrap.BootstrapAddressApplication;
import br.com.velvanix.bootstrap.address.model.City;
import br.com.velvanix.bootstrap.address.model.Neighborhood;
import br.com.velvanix.bootstrap.address.model.State;
import br.com.velvanix.bootstrap.address.model.StreetAddress;
import br.com.velvanix.bootstrap.address.repository.CityRepository;
import br.com.velvanix.bootstrap.address.repository.NeighborhoodRepository;
import br.com.velvanix.bootstrap.address.service.CityService;
import br.com.velvanix.bootstrap.address.service.NeighborhoodService;
import br.com.velvanix.bootstrap.address.service.StateService;
import br.com.velvanix.bootstrap.address.service.StreetAddressService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The library's application class and the example's are both given as sources, so their beans live
 * in one context.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = { BootstrapAddressApplication.class, AddressExampleApplication.class })
public class AddressServicesTest {

	@Autowired
	private StateService stateService;
	@Autowired
	private CityService cityService;
	@Autowired
	private NeighborhoodService neighborhoodService;
	@Autowired
	private StreetAddressService streetAddressService;
	@Autowired
	private CityRepository cityRepository;
	@Autowired
	private NeighborhoodRepository neighborhoodRepository;

	@Test
	public void findsEveryState() {
		// containsOnly passes only when these three ufs, and no others, come back, in any order.
		assertThat(stateService.findAll()).extracting(State::getUf).containsOnly("SP", "RJ", "MG");
	}

	@Test
	public void findsCitiesOfUfOnly() {
		assertThat(cityService.findByUf("SP")).extracting(City::getName).containsOnly("São Paulo", "Campinas");
		// An unknown uf gives an empty list rather than an exception.
		assertThat(cityService.findByUf("XX")).isEmpty();
	}

	@Test
	public void walksFromCityToNeighborhoodsToStreets() {
		City city = cityRepository.findByNameAndStateUf("São Paulo", "SP").get();
		List<Neighborhood> neighborhoods = neighborhoodService.findByCityName(city);
		assertThat(neighborhoods).extracting(Neighborhood::getName).containsOnly("Bela Vista", "Consolação");

		Neighborhood belaVista = neighborhoodRepository.findByNameAndCity("Bela Vista", city).get();
		assertThat(streetAddressService.findByNeighborhood(belaVista)).extracting(StreetAddress::getStreetName)
				.containsOnly("Avenida Paulista", "Rua Treze de Maio");
		// The same city name under another uf is not found, so the look-up matches name and uf
		// together.
		assertThat(cityRepository.findByNameAndStateUf("São Paulo", "RJ").isPresent()).isFalse();
	}

	@Test
	public void findsAddressByCep() {
		assertThat(streetAddressService.findByCep("01310100").get().getStreetName()).isEqualTo("Avenida Paulista");
		assertThat(streetAddressService.findByCep("99999999").isPresent()).isFalse();
	}

	@Test
	public void searchesStreetNamePartlyIgnoringCase() {
		// Upper-case AVENIDA matches names that start Avenida, so the search ignores case and
		// matches part of the name.
		assertThat(streetAddressService.findByStreetName("AVENIDA")).extracting(StreetAddress::getStreetName)
				.containsOnly("Avenida Paulista", "Avenida Francisco Glicério", "Avenida Atlântica");
		// A single space matches six addresses; this count moves whenever the stored streets
		// change.
		assertThat(streetAddressService.findByStreetName(" ")).hasSize(6);
	}

}
