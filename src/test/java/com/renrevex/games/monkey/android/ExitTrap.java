/*
 * Installs a security manager whose exit check throws, runs the code, restores the old manager,
 * and returns true only if an exit with status 0 was trapped.
 */
package com.renrevex.games.monkey.android;

import java.security.Permission;

/** Test helper: runs code with System.exit trapped, and tells whether exit(0) was reached. */
public class ExitTrap {
	public static boolean exits(Runnable run) {
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			// Every other permission is allowed, so the code runs as usual.
			public void checkPermission(Permission perm) {
			}
		});
		try {
			run.run();
			return false;
		} catch (RuntimeException e) {
			// The trap's exception may arrive wrapped, so the whole cause chain is searched; any
			// other exception is rethrown.
			for (Throwable t = e; t != null; t = t.getCause()) {
				if (t instanceof SecurityException) return "exit 0".equals(t.getMessage());
			}
			throw e;
		} finally {
			System.setSecurityManager(old);
		}
	}
}
