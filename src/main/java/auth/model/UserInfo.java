/*
 * Single-method interface for a provider id, implemented by AuthUser.
 */
package auth.model;

public interface UserInfo {

    String getProviderId();
}
