package auth.model;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * The abstract base class for a user credential.
 */
public abstract class AuthCredential extends AbstractSafeParcelable {
  /** Creates a duplicate of this credential class instance. */
  public abstract AuthCredential copy();
}
