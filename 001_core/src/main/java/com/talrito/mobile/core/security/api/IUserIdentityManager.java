/*
 * Reports authentication state, user id and role checks.
 */
package com.talrito.mobile.core.security.api;

public interface IUserIdentityManager {
	
	boolean isUserAuthenticated();
	String getUserId();
	boolean usrHasRoles(String ... roles);

}
