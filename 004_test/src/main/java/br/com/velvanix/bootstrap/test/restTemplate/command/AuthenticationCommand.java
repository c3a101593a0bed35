/*
 * Gets an OAuth2 access token from a MockMvc application by posting password-grant form parameters
 * to /oauth/token with HTTP Basic client credentials, and returns it raw or as a Bearer header
 * value. The credentials come from one UserInformation created with the object. Nothing is stored
 * between calls, so each call to obtainHeaderAuthorization makes a new token request.
 */
package br.com.velvanix.bootstrap.test.restTemplate.command;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import br.com.velvanix.bootstrap.test.restTemplate.UserInformation;

import org.springframework.boot.json.JacksonJsonParser;
import org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class AuthenticationCommand {

	private UserInformation userInformation = UserInformation.createUserInformation();
	
	private MultiValueMap<String, String> createParams() {

		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		// Form parameters for the password grant. The client id is also sent here, besides the
		// Basic header.
		params.add("grant_type", "password");
		params.add("client", userInformation.getClient());
		params.add("username", userInformation.getUsername());
		params.add("password", userInformation.getPassword());
		
		return params;
	}
	
	public String obtainAccessToken(MockMvc mockMvc) throws Exception {
		
		MultiValueMap<String, String> params = createParams();
		// The test fails here unless the token endpoint answers 200 with a JSON UTF-8 body. The
		// client id and secret go in the Basic header, and the user credentials go as parameters.
		ResultActions result = mockMvc.perform(MockMvcRequestBuilders.post("/oauth/token")
				.params(params)
				.with(SecurityMockMvcRequestPostProcessors.httpBasic(userInformation.getClient(), userInformation.getClientPassword())) 
				.accept("application/json;charset=UTF-8"))
				.andExpect(status().isOk())
				.andExpect(content().contentType("application/json;charset=UTF-8"));
		String resultString = result.andReturn().getResponse().getContentAsString();
		JacksonJsonParser jsonParser = new JacksonJsonParser();

		// parseMap reads the JSON body into a map. If the access_token key is absent, get returns
		// null and toString throws NullPointerException.
		return jsonParser.parseMap(resultString).get("access_token").toString();
	}
	
	public String obtainHeaderAuthorization(MockMvc mockMvc) throws Exception {
		return "Bearer " + obtainAccessToken(mockMvc);		
	}
	
	public UserInformation getUserInformation() {
		return userInformation;
	}
}
