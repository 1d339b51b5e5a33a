/*
 * Stand-in for the device's WebView: Robolectric has no ServiceWorkerController, which Cordova's
 * SystemWebViewClient asks for while the preference ResolveServiceWorkerRequests is true. This
 * shadow, registered in src/test/resources/robolectric.properties, hands out one controller that
 * keeps the client it is given.
 */
package host;

import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ServiceWorkerController.class)
public class ShadowServiceWorkerController {
  private static final Controller INSTANCE = new Controller();

  @Implementation
  protected static ServiceWorkerController getInstance() {
    return INSTANCE;
  }

  /** The controller that the shadow hands out. */
  private static final class Controller extends ServiceWorkerController {
    private ServiceWorkerClient client;

    @Override
    public ServiceWorkerWebSettings getServiceWorkerWebSettings() {
      throw new UnsupportedOperationException("no service worker settings in this stand-in");
    }

    @Override
    public void setServiceWorkerClient(ServiceWorkerClient client) {
      this.client = client;
    }
  }
}
