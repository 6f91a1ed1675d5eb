/*
 * Implements HostListener with no members of its own, relying entirely on what the interface
 * provides.
 */
package app.brand.file;

import app.brand.file.host.listener.HostListener;

public class NoOpHostListener implements HostListener {
}
