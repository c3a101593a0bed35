/*
 * Sends authenticated POST requests with a JSON body to a MockMvc application and checks the
 * status. When 200 or 201 is expected, it also reads the answer as T. obtainResultActions builds
 * the path from requestMapping plus an optional restMapping, adds a newly fetched bearer token
 * from the shared AuthenticationCommand, and serializes the given object with Jackson. The two
 * getStringObject helpers differ only in the success status they require. The status-only methods
 * neither read the body nor check its content type.
 */
package br.com.velvanix.bootstrap.test.restTemplate.command;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.util.StringUtils.hasText;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

public class PostCommand<T> {

	private static final String authorizationKey = "Authorization";

	private ObjectMapper mapper = new ObjectMapper();

	private AuthenticationCommand authentication;
	private Class<T> typeClass;
	private String requestMapping;

	public PostCommand(AuthenticationCommand authentication, Class<T> typeClass, String requestMapping) {
		this.authentication = authentication;
		this.typeClass = typeClass;
		this.requestMapping = requestMapping;
	}

	/**
	 * Uses the same path rule as the GET helper: "users" with "" gives "/users", and "users" with
	 * "batch" gives "/users/batch".
	 */
	private ResultActions obtainResultActions(String restMapping, MockMvc mockMvc, Object object)
			throws Exception {

		MockHttpServletRequestBuilder builder = null;
		if (hasText(restMapping)) {
			builder = post("/" + requestMapping + "/" + restMapping);
		} else {
			builder = post("/" + requestMapping);
		}

		// The object is always serialized into the body. A null object becomes the JSON text null.
		builder.header(authorizationKey, authentication.obtainHeaderAuthorization(mockMvc))
				.contentType("application/json;charset=UTF-8")
				.accept("application/json;charset=UTF-8")
				.content(convertToString(object));

		return mockMvc.perform(builder);
	}

	/**
	 * Public, so a test can get the exact JSON text this command would send for an object.
	 */
	public String convertToString(Object obj) throws Exception {
		return mapper.writeValueAsString(obj);
	}

	/**
	 * Requires 200 and a JSON UTF-8 content type before the body is returned as text.
	 */
	private String getStringObjectStatusOk(String restMapping, MockMvc mockMvc, Object object) throws Exception {
		ResultActions result = obtainResultActions(restMapping, mockMvc, object)
				.andExpect(content().contentType("application/json;charset=UTF-8"))
				.andExpect(status().isOk());

		return result.andReturn().getResponse().getContentAsString();
	}

	/**
	 * Same as the 200 helper except that it requires 201 Created. The response must still carry a
	 * JSON UTF-8 content type, or the test fails.
	 */
	private String getStringObjectStatusCreated(String restMapping, MockMvc mockMvc, Object object) throws Exception {
		ResultActions result = obtainResultActions(restMapping, mockMvc, object)
				.andExpect(content().contentType("application/json;charset=UTF-8"))
				.andExpect(status().isCreated());

		return result.andReturn().getResponse().getContentAsString();
	}

	public T isOk(String restMapping, MockMvc mockMvc, Object object) throws Exception {
		String resultString = getStringObjectStatusOk(restMapping, mockMvc, object);
		return mapper.readValue(resultString, typeClass);
	}

	/**
	 * Overloads without restMapping pass "", so the request goes to "/" + requestMapping only.
	 */
	public T isOk(MockMvc mockMvc, Object object) throws Exception {
		String resultString = getStringObjectStatusOk("", mockMvc, object);
		return mapper.readValue(resultString, typeClass);
	}

	public T isCreated(String restMapping, MockMvc mockMvc, Object object) throws Exception {
		String resultString = getStringObjectStatusCreated(restMapping, mockMvc, object);
		return mapper.readValue(resultString, typeClass);
	}

	public T isCreated(MockMvc mockMvc, Object object) throws Exception {
		String resultString = getStringObjectStatusCreated("", mockMvc, object);
		return mapper.readValue(resultString, typeClass);
	}

	/**
	 * The body is still serialized and sent, so a test can post invalid data and expect the
	 * rejection status.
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
