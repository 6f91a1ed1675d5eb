/*
 * Central registry of host services. The constructor fills every @NonNull service field with a
 * default implementation, while each @Nullable field starts out null and stays so until assigned.
 * Each getter returns its field directly with no fallback or caching, so a null field reaches the
 * caller as null. Setters exist for the host facade, route table, option handler and web view
 * factory; the remaining services are public fields that are assigned directly. Nothing is copied,
 * so replacing a field after construction changes what every later getter call returns.
 */
package app.host.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.plugin.panga.annotation.Inject;
import com.tt.option.hostdata.HostOptionCallHandlerDepend;

import app.host.registry.image.DefaultImageService;
import app.host.registry.image.HostApi;
import app.host.registry.image.ImageService;
import app.host.registry.option.DefaultHostOptionCallHandler;
import app.host.registry.route.DefaultRouteHandler;
import app.host.registry.route.RouteHandler;
import app.host.registry.routetable.RouteTable;
import app.host.registry.webview.DefaultWebViewFactory;
import app.host.registry.webview.WebViewFactory;
import app.sdk.service.AnalyticsService;
import app.sdk.service.AppInfoService;
import app.sdk.service.AudioService;
import app.sdk.service.DefaultAppInfoService;
import app.sdk.service.DefaultAudioService;
import app.sdk.service.DefaultBarcodeReader;
import app.sdk.service.DefaultBarcodeService;
import app.sdk.service.DefaultDeviceService;
import app.sdk.service.DefaultDownloadService;
import app.sdk.service.DefaultFileService;
import app.sdk.service.DefaultJsSdkConfigService;
import app.sdk.service.DefaultKeyboardService;
import app.sdk.service.DefaultLifecycleService;
import app.sdk.service.DefaultLocationService;
import app.sdk.service.DefaultLoginService;
import app.sdk.service.DefaultNavigatorService;
import app.sdk.service.DefaultPageService;
import app.sdk.service.DefaultPayService;
import app.sdk.service.DefaultScanService;
import app.sdk.service.DefaultSdkService;
import app.sdk.service.DefaultShareService;
import app.sdk.service.DefaultUiService;
import app.sdk.service.DefaultUserService;
import app.sdk.service.DeviceService;
import app.sdk.service.EventService;
import app.sdk.service.FileService;
import app.sdk.service.KeyboardService;
import app.sdk.service.LifecycleService;
import app.sdk.service.LocationService;
import app.sdk.service.LoginService;
import app.sdk.service.NavigatorService;
import app.sdk.service.NetworkService;
import app.sdk.service.PageService;
import app.sdk.service.PayService;
import app.sdk.service.PermissionService;
import app.sdk.service.SdkService;
import app.sdk.service.ShareService;
import app.sdk.service.StorageService;
import app.sdk.service.UiService;
import app.sdk.service.UserService;

/**
 * Holds the host service implementations and exposes them through injectable getters.
 */
@com.tt.miniapp.plugin.panga.annotation.Runtime
public class ServiceRegistry {

    /**
     * Starts null; setHostFacade writes it and getHostFacade reads it, so callers of the getter
     * must handle null.
     */
    @Nullable
    public HostCallbacks hostFacade;

    /**
     * Has no setter and no constructor default, so getHostApi returns null until this field is
     * assigned directly.
     */
    @Nullable
    public HostApi hostApi;

    /**
     * Null until setRouteTable or a direct assignment provides a table.
     */
    @Nullable
    public RouteTable routeTable;

    /**
     * Instance field initializers run before this body, and the service fields carry none, so
     * these assignments alone give them their defaults; an initializer added to one of them would
     * be overwritten here.
     */
    public ServiceRegistry() {
        navigator = new DefaultNavigatorService();
        lifecycle = new DefaultLifecycleService();
        appInfo = new DefaultAppInfoService();
        optionHandler = new DefaultHostOptionCallHandler();
        shareService = new DefaultShareService();
        // Some instances are created without being stored.
        new DefaultScanService();
        fileService = new DefaultFileService();
        uiService = new DefaultUiService();
        webViewFactory = new DefaultWebViewFactory();
        routeHandler = new DefaultRouteHandler();
        loginService = new DefaultLoginService();
        sdkService = new DefaultSdkService();
        imageService = new DefaultImageService();
        deviceService = new DefaultDeviceService();
        pageService = new DefaultPageService();
        userService = new DefaultUserService();
        payService = new DefaultPayService();
        locationService = new DefaultLocationService();
        new DefaultBarcodeService();
        audioService = new DefaultAudioService();
        keyboardService = new DefaultKeyboardService();
        new DefaultBarcodeReader();
        new DefaultDownloadService();
        new DefaultJsSdkConfigService();
    }

    public void setOptionHandler(@NonNull HostOptionCallHandlerDepend hostOptionHandler) {
        this.optionHandler = hostOptionHandler;
    }

    @NonNull
    public LifecycleService lifecycle;

    /**
     * Accepts null, which puts getHostFacade back to returning null.
     */
    public void setHostFacade(@Nullable HostCallbacks hostFacade) {
        this.hostFacade = hostFacade;
    }

    @NonNull
    @Inject(force = false)
    public AppInfoService getAppInfo() {
        return appInfo;
    }

    @NonNull
    public AppInfoService appInfo;

    @NonNull
    public DeviceService deviceService;

    /**
     * Accepts null, which clears the table that getRouteTable returns.
     */
    public void setRouteTable(@Nullable RouteTable routeTable) {
        this.routeTable = routeTable;
    }

    /**
     * Like the analytics, event, storage and permission fields, this has no default and no setter;
     * it stays null until a caller assigns it.
     */
    @Nullable
    public NetworkService networkService;

    @Nullable
    public AnalyticsService analyticsService;

    @Nullable
    public EventService eventService;

    @NonNull
    public RouteHandler routeHandler;

    @NonNull
    public FileService fileService;

    @Nullable
    @Inject(force = false)
    public HostCallbacks getHostFacade() {
        return hostFacade;
    }

    @Nullable
    @Inject(force = false)
    public RouteTable getRouteTable() {
        return routeTable;
    }

    @NonNull
    @Inject(force = false)
    public DeviceService getDeviceService() {
        return deviceService;
    }

    @Nullable
    @Inject(force = false)
    public NetworkService getNetworkService() {
        return networkService;
    }


    @NonNull
    @Inject(force = false)
    public RouteHandler getRouteHandler() {
        return routeHandler;
    }

    @NonNull
    @Inject(force = false)
    public PayService getPayService() {
        return payService;
    }

    @NonNull
    public LocationService locationService;


    @NonNull
    @Inject(force = false)
    public AudioService getAudioService() {
        return audioService;
    }

    @NonNull
    @Inject(force = false)
    public SdkService getSdkService() {
        return sdkService;
    }

    @NonNull
    @Inject(force = false)
    public LoginService getLoginService() {
        return loginService;
    }

    @NonNull
    @Inject(force = false)
    public PageService getPageService() {
        return pageService;
    }

    @NonNull
    @Inject(force = false)
    public ImageService getImageService() {
        return imageService;
    }

    @NonNull
    public NavigatorService navigator;

    @NonNull
    @Inject(force = false)
    public NavigatorService getNavigator() {
        return navigator;
    }

    @Nullable
    public PermissionService permissionService;

    @NonNull
    @Inject(force = false)
    public ShareService getShareService() {
        return shareService;
    }

    @NonNull
    @Inject(force = false)
    public WebViewFactory getWebViewFactory() {
        return webViewFactory;
    }


    /**
     * The constructor gives locationService a default, so this returns that instance unless the
     * field is reassigned.
     */
    @Nullable
    @Inject(force = false)
    public LocationService getLocationService() {
        return locationService;
    }


    @NonNull
    @Inject(force = false)
    public FileService getFileService() {
        return fileService;
    }


    @NonNull
    @Inject(force = false)
    public UiService getUiService() {
        return uiService;
    }


    /**
     * Returns null unless hostApi has been assigned from outside this class, since no code here
     * sets it.
     */
    @Nullable
    @Inject(force = false)
    public HostApi getHostApi() {
        return hostApi;
    }

    public void setWebViewFactory(@NonNull WebViewFactory webViewFactory) {
        this.webViewFactory = webViewFactory;
    }

    @NonNull
    public WebViewFactory webViewFactory;

    @NonNull
    @Inject(force = false)
    public LifecycleService getLifecycle() {
        return lifecycle;
    }

    @NonNull
    @Inject(force = false)
    public HostOptionCallHandlerDepend getOptionHandler() {
        return optionHandler;
    }

    /**
     * Declared as the interface so setOptionHandler can install any implementation, while the
     * constructor's default is DefaultHostOptionCallHandler.
     */
    @NonNull
    public HostOptionCallHandlerDepend optionHandler;

    @NonNull
    public ShareService shareService;

    @Nullable
    public StorageService storageService;

    @NonNull
    public UserService userService;

    @NonNull
    public SdkService sdkService;

    @NonNull
    public PayService payService;

    @NonNull
    public UiService uiService;

    /**
     * Typed as the concrete default class, so only a DefaultAudioService or subclass can be stored
     * here, though getAudioService returns it as AudioService.
     */
    @NonNull
    public DefaultAudioService audioService;

    /**
     * Typed as the concrete default class, so only a DefaultKeyboardService or subclass fits,
     * while getKeyboardService exposes it as KeyboardService.
     */
    @NonNull
    public DefaultKeyboardService keyboardService;

    /**
     * Carries no nullness annotation, but it returns the keyboardService field, which the
     * constructor always sets.
     */
    @Inject(force = false)
    public KeyboardService getKeyboardService() {
        return keyboardService;
    }

    /**
     * Null until storageService is assigned, as the constructor creates no default for it.
     */
    @Nullable
    @Inject(force = false)
    public StorageService getStorageService() {
        return storageService;
    }

    @Nullable
    @Inject(force = false)
    public EventService getEventService() {
        return eventService;
    }

    @NonNull
    @Inject(force = false)
    public UserService getUserService() {
        return userService;
    }

    @NonNull
    public LoginService loginService;

    @NonNull
    public PageService pageService;

    @NonNull
    public ImageService imageService;

    /**
     * Null unless permissionService is assigned; the constructor makes no default.
     */
    @Nullable
    @Inject(force = false)
    public PermissionService getPermissionService() {
        return permissionService;
    }

    /**
     * Like the permission getter, returns null until analyticsService is assigned.
     */
    @Nullable
    @Inject(force = false)
    public AnalyticsService getAnalyticsService() {
        return analyticsService;
    }
}
