package app.brand.file.host.listener;

/** Stand-in for the mini-app runtime's listener of host events; it declares no member that is called. */
public interface HostListener {
}
