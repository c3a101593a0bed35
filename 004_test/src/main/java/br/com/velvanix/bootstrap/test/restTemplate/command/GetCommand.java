/*
 * Sends authenticated GET requests to a MockMvc application under a fixed base path. Each method
 * either reads the JSON answer as T or List<T>, or only asserts a status code. Every public method
 * goes through obtainResultActions, which builds the URL, attaches a newly fetched bearer token
 * and adds any query parameters. The methods that return data also pass through getStringObject,
 * which requires 200 with a JSON UTF-8 content type before Jackson reads the body. The status-only
 * methods skip the content-type check, so they also work for responses with an empty body.
 */
package br.com.velvanix.bootstrap.test.restTemplate.command;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.util.StringUtils.hasText;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;

import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

public class GetCommand<T> {

	private static final String authorizationKey = "Authorization";

	/**
	 * One default ObjectMapper per command, used only to read response bodies.
	 */
	private ObjectMapper mapper = new ObjectMapper();

	private AuthenticationCommand authentication;
	private Class<T> typeClass;
	private String requestMapping;

	public GetCommand(AuthenticationCommand authentication, Class<T> typeClass, String requestMapping) {
		this.authentication = authentication;
		this.typeClass = typeClass;
		this.requestMapping = requestMapping;
	}

	/**
	 * Builds the path as "/" + requestMapping, and appends "/" + restMapping when restMapping has
	 * text. For example, "users" with "5" gives "/users/5", while "" or null gives "/users".
	 */
	private ResultActions obtainResultActions(String restMapping, MockMvc mockMvc, Map<String, String> param)
			throws Exception {

		MockHttpServletRequestBuilder builder = null;
		if (hasText(restMapping)) {
			builder = get("/" + requestMapping + "/" + restMapping);
		} else {
			builder = get("/" + requestMapping);
		}

		// The token is fetched before this GET runs, so each call sends two requests through the
		// same MockMvc. If the token request fails, the test stops before the GET is sent.
		builder.header(authorizationKey, authentication.obtainHeaderAuthorization(mockMvc))
				.accept("application/json;charset=UTF-8");

		// A null map means no query parameters. Each entry becomes one single-valued parameter, so
		// {"page":"2"} yields page=2.
		if (param != null) {
			for (String s : param.keySet()) {
				builder.param(s, param.get(s));
			}
		}

		return mockMvc.perform(builder);
	}

	/**
	 * Both expectations throw an assertion error when they are not met, so a non-200 or non-JSON
	 * answer never reaches deserialization.
	 */
	private String getStringObject(String restMapping, MockMvc mockMvc, Map<String, String> param) throws Exception {
		ResultActions result = obtainResultActions(restMapping, mockMvc, param)
				.andExpect(content().contentType("application/json;charset=UTF-8"))
				.andExpect(status().isOk());

		return result.andReturn().getResponse().getContentAsString();
	}

	/**
	 * An empty restMapping targets the base path. The list type is built from typeClass at runtime
	 * because the generic T is erased.
	 */
	public List<T> getList(MockMvc mockMvc) throws Exception {
		String resultString = getStringObject("", mockMvc, null);
		return mapper.readValue(resultString, mapper.getTypeFactory().constructCollectionType(List.class, typeClass));
	}

	public List<T> getList(String restMapping, MockMvc mockMvc) throws Exception {
		String resultString = getStringObject(restMapping, mockMvc, null);
		return mapper.readValue(resultString, mapper.getTypeFactory().constructCollectionType(List.class, typeClass));
	}

	public List<T> getList(String restMapping, MockMvc mockMvc, Map<String, String> param) throws Exception {
		String resultString = getStringObject(restMapping, mockMvc, param);
		return mapper.readValue(resultString, mapper.getTypeFactory().constructCollectionType(List.class, typeClass));
	}

	/**
	 * Reads the whole body as one T. Use getList when the endpoint answers with a JSON array.
	 */
	public T isOk(MockMvc mockMvc) throws Exception {
		String resultString = getStringObject("", mockMvc, null);
		return mapper.readValue(resultString, typeClass);
	}

	public T isOk(String restMapping, MockMvc mockMvc) throws Exception {
		String resultString = getStringObject(restMapping, mockMvc, null);
		return mapper.readValue(resultString, typeClass);
	}

	public T isOk(String restMapping, MockMvc mockMvc, Map<String, String> param) throws Exception {
		String resultString = getStringObject(restMapping, mockMvc, param);
		return mapper.readValue(resultString, typeClass);
	}

	/**
	 * The status-only checks from here on never read the response body and never check its content
	 * type.
	 */
	public void isBadRequest(String restMapping, MockMvc mockMvc) throws Exception {
		obtainResultActions(restMapping, mockMvc, null).andExpect(status().isBadRequest());
	}

	public void isBadRequest(String restMapping, MockMvc mockMvc, Map<String, String> param) throws Exception {
		obtainResultActions(restMapping, mockMvc, param).andExpect(status().isBadRequest());
	}

	public void isNotFound(String restMapping, MockMvc mockMvc) throws Exception {
		obtainResultActions(restMapping, mockMvc, null).andExpect(status().isNotFound());
	}

	public void isNotFound(String restMapping, MockMvc mockMvc, Map<String, String> param) throws Exception {
		obtainResultActions(restMapping, mockMvc, param).andExpect(status().isNotFound());
	}

	public void isNoContent(String restMapping, MockMvc mockMvc) throws Exception {
		obtainResultActions(restMapping, mockMvc, null).andExpect(status().isNoContent());
	}

	public void isNoContent(String restMapping, MockMvc mockMvc, Map<String, String> param) throws Exception {
		obtainResultActions(restMapping, mockMvc, param).andExpect(status().isNoContent());
	}

	public void isUnauthorized(String restMapping, MockMvc mockMvc) throws Exception {
		obtainResultActions(restMapping, mockMvc, null).andExpect(status().isUnauthorized());
	}

	public void isUnauthorized(String restMapping, MockMvc mockMvc, Map<String, String> param) throws Exception {
		obtainResultActions(restMapping, mockMvc, param).andExpect(status().isUnauthorized());
	}
}
