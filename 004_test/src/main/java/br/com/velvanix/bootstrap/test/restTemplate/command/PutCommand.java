/*
 * Sends authenticated PUT requests with a JSON body to a MockMvc application. The single success
 * path requires 200 with JSON UTF-8 content and reads the answer as T. obtainResultActions builds
 * the path from requestMapping and an optional restMapping, fetches a new bearer token through the
 * shared AuthenticationCommand, and serializes the given object with Jackson. The other public
 * methods assert only the status code.
 */
package br.com.velvanix.bootstrap.test.restTemplate.command;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.util.StringUtils.hasText;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

public class PutCommand<T> {

	private static final String authorizationKey = "Authorization";

	private ObjectMapper mapper = new ObjectMapper();

	private AuthenticationCommand authentication;
	private Class<T> typeClass;
	private String requestMapping;

	public PutCommand(AuthenticationCommand authentication, Class<T> typeClass, String requestMapping) {
		this.authentication = authentication;
		this.typeClass = typeClass;
		this.requestMapping = requestMapping;
	}

	/**
	 * With requestMapping "users" and restMapping "5", the path is "/users/5". An empty or null
	 * restMapping gives "/users".
	 */
	private ResultActions obtainResultActions(String restMapping, MockMvc mockMvc, Object object)
			throws Exception {

		MockHttpServletRequestBuilder builder = null;
		if (hasText(restMapping)) {
			builder = put("/" + requestMapping + "/" + restMapping);
		} else {
			builder = put("/" + requestMapping);
		}

		// The token request runs before the PUT, and a failure there fails the test. The object is
		// always sent as the JSON body, and null becomes the JSON text null.
		builder.header(authorizationKey, authentication.obtainHeaderAuthorization(mockMvc))
				.contentType("application/json;charset=UTF-8")
				.accept("application/json;charset=UTF-8")
				.content(convertToString(object));

		return mockMvc.perform(builder);
	}

	/**
	 * Exposes the same serialization used for request bodies.
	 */
	public String convertToString(Object obj) throws Exception {
		return mapper.writeValueAsString(obj);
	}

	/**
	 * There is no 201 variant here: success always means 200 with a JSON UTF-8 body.
	 */
	private String getStringObject(String restMapping, MockMvc mockMvc, Object object) throws Exception {
		ResultActions result = obtainResultActions(restMapping, mockMvc, object)
				.andExpect(content().contentType("application/json;charset=UTF-8"))
				.andExpect(status().isOk());

		return result.andReturn().getResponse().getContentAsString();
	}

	public T isOk(String restMapping, MockMvc mockMvc, Object object) throws Exception {
		String resultString = getStringObject(restMapping, mockMvc, object);
		return mapper.readValue(resultString, typeClass);
	}

	/**
	 * Overloads without restMapping pass "", which selects the base path alone.
	 */
	public T isOk(MockMvc mockMvc, Object object) throws Exception {
		String resultString = getStringObject("", mockMvc, object);
		return mapper.readValue(resultString, typeClass);
	}

	/**
	 * Status-only checks still send the serialized object, but they do not read the response body
	 * or check its content type.
	 */
	public void isBadRequest(String restMapping, MockMvc mockMvc, Object object) throws Exception {
		obtainResultActions(restMapping, mockMvc, object).andExpect(status().isBadRequest());
	}

	public void isNotFound(String restMapping, MockMvc mockMvc, Object object) throws Exception {
		obtainResultActions(restMapping, mockMvc, object).andExpect(status().isNotFound());
	}

	public void isNoContent(String restMapping, MockMvc mockMvc, Object object) throws Exception {
		obtainResultActions(restMapping, mockMvc, object).andExpect(status().isNoContent());
	}

	public void isUnauthorized(String restMapping, MockMvc mockMvc, Object object) throws Exception {
		obtainResultActions(restMapping, mockMvc, object).andExpect(status().isUnauthorized());
	}
}
