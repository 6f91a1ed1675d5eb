package app.host.registry;

import com.tt.option.hostdata.HostOptionCallHandlerDepend;

import app.host.registry.image.HostApi;
import app.host.registry.image.ImageService;
import app.host.registry.route.RouteHandler;
import app.host.registry.routetable.RouteTable;
import app.host.registry.webview.WebViewFactory;
import app.sdk.service.AnalyticsService;
import app.sdk.service.AppInfoService;
import app.sdk.service.AudioService;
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
 * Combines all host service interfaces in one type.
 */
public interface HostComponent extends NavigatorService, LifecycleService, AppInfoService, HostOptionCallHandlerDepend, ShareService, FileService, WebViewFactory,
        RouteHandler, LoginService, SdkService, ImageService, DeviceService, PageService, StorageService,
        RouteTable, UserService, PayService, LocationService, HostApi,
        UiService, EventService, AudioService, KeyboardService, NetworkService, AnalyticsService, PermissionService {
}
