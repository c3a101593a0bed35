/*
 * Spring Boot configuration root that enables binding of UserProperty. createBootstrapApplication
 * hands a caller this class together with NotifierApplication as configuration sources.
 */
package br.com.velvanix.bootstrap.object;

import br.com.velvanix.bootstrap.object.property.UserProperty;
import br.com.velvanix.notifier.NotifierApplication;

import java.util.Arrays;
import java.util.List;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;

@SpringBootApplication
@EnableConfigurationProperties(UserProperty.class)
public class BootstrapObjectApplication {

    /**
     * Fixed-size list of the two source classes, in this order.
     */
    public static List<Object> createBootstrapApplication() {
        return Arrays.asList(BootstrapObjectApplication.class, NotifierApplication.class);
    }

}
