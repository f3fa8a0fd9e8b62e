/*
 * Replaces the JVM security manager so that System.exit throws Exit and sets exited, letting a
 * test observe the app leaving. install sets it for the whole process, and remove clears it again,
 * so tests call remove in a finally block. checkPermission permits everything, so only exit is
 * intercepted.
 */
package com.garvaren.tripleader;

import java.security.Permission;

/** Turns System.exit into an exception while installed, so a test can see the app leave. */
@SuppressWarnings("removal")
final class ExitGuard extends SecurityManager {
    static final class Exit extends SecurityException {
    }

    volatile boolean exited;

    static ExitGuard install() {
        ExitGuard guard = new ExitGuard();
        System.setSecurityManager(guard);
        return guard;
    }

    void remove() {
        System.setSecurityManager(null);
    }

    @Override
    public void checkExit(int status) {
        exited = true;
        throw new Exit();
    }

    @Override
    public void checkPermission(Permission perm) {
    }
}
