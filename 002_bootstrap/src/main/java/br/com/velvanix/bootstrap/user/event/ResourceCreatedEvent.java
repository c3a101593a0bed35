package br.com.velvanix.bootstrap.user.event;

import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationEvent;

/**
 * Published once a resource is saved, so that its URI goes into the response's Location header.
 */
public class ResourceCreatedEvent extends ApplicationEvent {

  private static final long serialVersionUID = 4326409424463813012L;

  private HttpServletResponse response;
  private long id;

  /**
   * The response must still be uncommitted when the event is handled, or the Location header is
   * lost.
   */
  public ResourceCreatedEvent(Object source, HttpServletResponse response, long id) {
    super(source);
    this.response = response;
    this.id = id;
  }

  public HttpServletResponse getResponse() {
    return this.response;
  }

  public long getId() {
    return this.id;
  }
}
