/*
 * Handles ResourceCreatedEvent by setting the response's Location header to the address of the new
 * resource.
 */
package br.com.velvanix.bootstrap.user.event.listener;

import br.com.velvanix.bootstrap.user.event.ResourceCreatedEvent;

import java.net.URI;

import org.springframework.context.ApplicationListener;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

/**
 * Sets the Location header to the request's URI followed by the new resource's id.
 */
@Component
public class ResourceCreatedListener implements ApplicationListener<ResourceCreatedEvent> {

  @Override
  public void onApplicationEvent(ResourceCreatedEvent event) {
    URI uri = ServletUriComponentsBuilder.fromCurrentRequestUri().path("/{id}").buildAndExpand(event.getId()).toUri();
    event.getResponse().setHeader("Location", uri.toASCIIString());
  }
}
