/*
 * Runs once the application has started and prints what the address look-ups return for a uf, a
 * piece of a street name and a CEP given as arguments. It goes from all states down through each
 * city of the uf to its neighborhoods and street addresses. It then checks the repositories' exact
 * look-ups against the first city found and runs the CEP and street-name searches, formatting
 * every address with line.
 */
package br.com.velvanix.example.address;

import br.com.velvanix.bootstrap.address.model.City;
import br.com.velvanix.bootstrap.address.model.Neighborhood;
import br.com.velvanix.bootstrap.address.model.StreetAddress;
import br.com.velvanix.bootstrap.address.repository.CityRepository;
import br.com.velvanix.bootstrap.address.repository.NeighborhoodRepository;
import br.com.velvanix.bootstrap.address.service.CityService;
import br.com.velvanix.bootstrap.address.service.NeighborhoodService;
import br.com.velvanix.bootstrap.address.service.StateService;
import br.com.velvanix.bootstrap.address.service.StreetAddressService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

/**
 * Takes a uf, a piece of a street name and a CEP, and prints what each look-up returns.
 */
@Component
public class AddressRunner implements ApplicationRunner {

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

	@Override
	public void run(ApplicationArguments args) {
		// Non-option arguments are those not written as --name=value, kept in the order given; any
		// past the third are ignored.
		List<String> values = args.getNonOptionArgs();
		if (values.size() < 3) {
			System.out.println("Arguments: <uf> <street name text> <cep>");
			return;
		}
		// For example SP Paulista 01310100 sets uf to SP, streetName to Paulista and cep to
		// 01310100.
		String uf = values.get(0), streetName = values.get(1), cep = values.get(2);

		System.out.println("States:");
		stateService.findAll().forEach(s -> System.out.println("  " + s.getUf() + " - " + s.getName()));

		System.out.println("Cities of " + uf + ":");
		List<City> cities = cityService.findByUf(uf);
		for (City city : cities) {
			System.out.println("  " + city.getName());
			// Each city costs one neighborhood query and each neighborhood one street query.
			for (Neighborhood neighborhood : neighborhoodService.findByCityName(city)) {
				System.out.println("    " + neighborhood.getName());
				streetAddressService.findByNeighborhood(neighborhood).forEach(a -> System.out.println("      " + line(a)));
			}
		}

		if (!cities.isEmpty()) {
			// The name of the first listed city is looked up again together with uf; get assumes
			// that pair is found, since the city came from the same uf.
			City city = cityRepository.findByNameAndStateUf(cities.get(0).getName(), uf).get();
			System.out.println("City by name and uf: " + city.getName() + " - " + city.getState().getUf());
			List<Neighborhood> neighborhoods = neighborhoodService.findByCityName(city);
			// Checked so that get(0) is never called on an empty list.
			if (!neighborhoods.isEmpty())
				System.out.println("Neighborhood by name and city: "
						+ neighborhoodRepository.findByNameAndCity(neighborhoods.get(0).getName(), city).get().getName());
		}

		System.out.println("CEP " + cep + ": "
				+ streetAddressService.findByCep(cep).map(AddressRunner::line).orElse("no address has it"));

		System.out.println("Streets with '" + streetName + "':");
		streetAddressService.findByStreetName(streetName).forEach(a -> System.out.println("  " + line(a)));
	}

	/**
	 * Walks from address to neighborhood, city and state; Avenida Paulista in Bela Vista gives
	 * Avenida Paulista, Bela Vista, São Paulo - SP, CEP 01310100.
	 */
	private static String line(StreetAddress address) {
		Neighborhood neighborhood = address.getNeighborhood();
		return address.getStreetName() + ", " + neighborhood.getName() + ", " + neighborhood.getCity().getName() + " - "
				+ neighborhood.getCity().getState().getUf() + ", CEP " + address.getCep();
	}

}
