package br.com.velvanix.bootstrap.property;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Settings under 'bootstrap', such as bootstrap.security.enable-https.
 */
@ConfigurationProperties("bootstrap")
public class BootstrapUserProperty {

	/**
	 * Final and built eagerly, so getSecurity never returns null and binding fills this instance
	 * in place.
	 */
	private final Security security = new Security();

	public Security getSecurity() {
		return security;
	}

	public static class Security {

		/**
		 * Off unless set: the refresh token cookie is then sent over HTTP too.
		 */
		private boolean enableHttps;

		public boolean isEnableHttps() {
			return enableHttps;
		}

		public void setEnableHttps(boolean enableHttps) {
			this.enableHttps = enableHttps;
		}

	}

}
