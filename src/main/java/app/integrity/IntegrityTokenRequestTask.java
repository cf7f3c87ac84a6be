/*
 * Packs the package name, the nonce and an optional cloud project number into a Bundle, then calls
 * the service held by the manager's connection. Results reach resultSource through the callback. A
 * RemoteException logs the request and fails failureSource instead.
 */
package app.integrity;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.model.IntegrityErrorCode;

/**
 * Sends one token request to the bound integrity service. The answer arrives on an
 * IntegrityTokenCallback; a failed call fails the task with INTERNAL_ERROR.
 */
public final class IntegrityTokenRequestTask implements Runnable {
    public final IntegrityTokenManager manager;
    public final TaskCompletionSource failureSource;
    public final byte[] nonce;
    public final Long cloudProjectNumber;
    public final TaskCompletionSource resultSource;
    public final IntegrityTokenRequest request;

    public IntegrityTokenRequestTask(IntegrityTokenManager manager, TaskCompletionSource failureSource, byte[] nonce,
            Long cloudProjectNumber, TaskCompletionSource resultSource, IntegrityTokenRequest request) {
        this.manager = manager;
        this.failureSource = failureSource;
        this.nonce = nonce;
        this.cloudProjectNumber = cloudProjectNumber;
        this.resultSource = resultSource;
        this.request = request;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        bundle.putString("package.name", manager.packageName);
        bundle.putByteArray("nonce", nonce);
        // The project number is optional; when it is null the bundle simply has no cloud.prj key.
        if (cloudProjectNumber != null) {
            bundle.putLong("cloud.prj", cloudProjectNumber);
        }
        try {
            // The service field is dereferenced directly, so the connection must hold a non-null
            // service whenever run is called.
            manager.serviceConnection.service.requestIntegrityToken(bundle, new IntegrityTokenCallback(manager, resultSource));
        } catch (RemoteException e) {
            manager.logger.debug("requestIntegrityToken(%s) failed", request);
            // trySetException leaves an already completed task unchanged instead of throwing, so a
            // late failure cannot override an earlier result.
            failureSource.trySetException(new IntegrityTokenError(IntegrityErrorCode.INTERNAL_ERROR, e));
        }
    }
}
