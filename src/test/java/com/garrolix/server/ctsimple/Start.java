package com.garrolix.server.ctsimple;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.qiyukf.unicorn.api.Unicorn;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): Robolectric creates MainApplication and MainActivity from the manifest
 * as Android would, and this plays the JS side through the React Native stand-in. It prints each native
 * module's name, runs the calls in system property "calls" (a JSON array of [module, method, [args]])
 * in order on a native-modules thread, and prints what each answered and every event sent to JS. A call
 * ["restart"] starts the app again over the same app data, as its next start; ["wait", ms] lets time pass;
 * ["intent", uri] taps a notification that opens uri; ["chat", title] taps that entry of the open
 * customer-service chat, and a screen it starts opens and is printed row by row; ["tap", id, n] clicks
 * the n-th view with that id name on the open screen. Toasts shown are printed too.
 * Tests start the app and call modules the same way, through launch() and call().
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  /** Events sent to JS since the last launch, e.g. "push_data {pushData=abc}". */
  public static final List<String> events = new CopyOnWriteArrayList<>();
  /** React Native's native-modules thread, a looper thread of each React instance. */
  private static Handler nativeModulesThread;

  static {
    ReactContext.jsListeners.add((module, method, args) -> {
      String event = args[0] + " " + args[1];
      events.add(event);
      System.out.println("event " + event);
    });
  }

  @Test
  public void run() throws Exception {
    // Stand-in servers the app talks to start here.
    com.zenralix.attribute.server.AttributionServer.start(); // clicks: -Dattribution.clicks=deviceId,mediaSource,siteId,planId,campaignId,creativeId;...

    // The device's maker, e.g. -Dmanufacturer=HUAWEI, decides which push service the app uses.
    ShadowBuild.setManufacturer(System.getProperty("manufacturer", Build.MANUFACTURER));
    ActivityController<MainActivity> activity = launch(null);
    Activity screen = null;
    for (NativeModule module : modules()) {
      System.out.println("module " + module.getName());
    }
    JSONArray calls = new JSONArray(System.getProperty("calls", "[]"));
    for (int i = 0; i < calls.length(); i++) {
      JSONArray call = calls.getJSONArray(i);
      if (call.length() == 1 && call.getString(0).equals("restart")) {
        // The app's next start over the same app data, as after the user accepted the policy.
        RuntimeEnvironment.getApplication().onCreate();
        activity = launch(null);
        System.out.println("restarted");
        continue;
      }
      if (call.length() == 2 && call.getString(0).equals("intent")) {
        // A notification tap: a new intent with the notification's URI reaches the running activity.
        activity.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(call.getString(1))));
        shadowOf(getMainLooper()).idle();
        continue;
      }
      if (call.length() == 2 && call.getString(0).equals("chat")) {
        Unicorn.tapAction(call.getString(1));
        screen = openStartedScreen();
        if (screen != null) {
          show(screen);
        }
        continue;
      }
      if (call.length() == 3 && call.getString(0).equals("tap")) {
        int id = screen.getResources().getIdentifier(call.getString(1), "id", screen.getPackageName());
        views(screen.getWindow().getDecorView(), id).get(call.getInt(2)).performClick();
        shadowOf(getMainLooper()).idle();
        if (screen.isFinishing()) {
          System.out.println("screen " + screen.getClass().getSimpleName() + " closed");
        }
        continue;
      }
      if (call.length() == 2 && call.getString(0).equals("wait")) {
        // Time passes, for the app's background work to answer.
        runMainLooper(System.currentTimeMillis() + call.getLong(1), () -> false);
        continue;
      }
      JSONArray jsArgs = call.optJSONArray(2) != null ? call.getJSONArray(2) : new JSONArray();
      Object[] args = new Object[jsArgs.length()];
      for (int j = 0; j < args.length; j++) {
        args[j] = jsArgs.get(j);
      }
      String name = call.getString(0) + "." + call.getString(1) + jsArgs;
      System.out.println("call " + name + " -> " + call(call.getString(0), call.getString(1), args));
      if (ShadowToast.getLatestToast() != null) {
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
      }
    }
  }

  /** Starts MainActivity (with intent, if given) as Android does; the React context comes with it. */
  public static ActivityController<MainActivity> launch(Intent intent) {
    events.clear();
    HandlerThread thread = new HandlerThread("mqt_native_modules");
    thread.setDaemon(true);
    thread.start();
    nativeModulesThread = new Handler(thread.getLooper());
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    shadowOf(getMainLooper()).idle();
    return controller;
  }

  public static Collection<NativeModule> modules() {
    return ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
        .getReactInstanceManager().getCurrentReactContext().getNativeModules();
  }

  /**
   * Calls a module's @ReactMethod as JS does: on the native-modules thread, JSON objects as
   * ReadableMaps, a Promise added where the method takes one, the main looper run while it waits.
   * Answers "resolved VALUE", "rejected CODE MESSAGE", "returned", "threw EXCEPTION" or "pending".
   */
  public static String call(String moduleName, String methodName, Object... jsArgs) throws Exception {
    NativeModule module = modules().stream().filter(m -> m.getName().equals(moduleName)).findFirst().get();
    Method method = Arrays.stream(module.getClass().getDeclaredMethods())
        .filter(m -> m.getName().equals(methodName) && m.isAnnotationPresent(ReactMethod.class)).findFirst().get();
    method.setAccessible(true);
    Class<?>[] types = method.getParameterTypes();
    boolean promised = types.length > 0 && types[types.length - 1] == Promise.class;
    if (jsArgs.length != types.length - (promised ? 1 : 0)) {
      throw new IllegalArgumentException(moduleName + "." + methodName + " got " + jsArgs.length + " arguments");
    }
    Object[] args = new Object[types.length];
    for (int i = 0; i < jsArgs.length; i++) {
      args[i] = fromJS(jsArgs[i], types[i]);
    }
    CompletableFuture<String> answer = new CompletableFuture<>();
    if (promised) {
      args[jsArgs.length] = new Promise() {
        public void resolve(Object value) { answer.complete("resolved " + value); }
        public void reject(String code, String message) {
          answer.complete("rejected " + (code == null ? "EUNSPECIFIED" : code) + " " + message);
        }
        public void reject(String code, Throwable e) { reject(code, e.getMessage()); }
        public void reject(Throwable e) { reject(null, e.getMessage()); }
        public void reject(String message) { reject(null, message); }
      };
    }
    FutureTask<Object> run = new FutureTask<>(() -> method.invoke(module, args));
    nativeModulesThread.post(run);
    runMainLooper(System.currentTimeMillis() + 5000, () -> run.isDone() && (!promised || answer.isDone() || threw(run)));
    try {
      if (run.isDone()) {
        run.get();
      }
    } catch (ExecutionException e) {
      Throwable cause = e.getCause() instanceof InvocationTargetException ? e.getCause().getCause() : e.getCause();
      return "threw " + cause;
    }
    return promised ? answer.getNow("pending") : run.isDone() ? "returned" : "pending";
  }

  /** Runs the main looper in step with the clock until done or the end time. */
  private static void runMainLooper(long end, java.util.function.BooleanSupplier done) throws InterruptedException {
    long last = System.currentTimeMillis();
    while (!done.getAsBoolean() && last < end) {
      Thread.sleep(5);
      long now = System.currentTimeMillis();
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(now - last));
      runStartedServices();
      last = now;
    }
    shadowOf(getMainLooper()).idle();
  }

  /** Runs the services that were started, as Android would; Robolectric only records them. */
  public static void runStartedServices() {
    Intent intent;
    while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
      try {
        Class<? extends Service> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        Robolectric.buildService(c, intent).create().startCommand(0, 1);
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }
    shadowOf(getMainLooper()).idle();
  }

  /** Opens the screen the app started last, as Android would; Robolectric only records it. Null if none. */
  public static Activity openStartedScreen() throws ClassNotFoundException {
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    if (intent == null || intent.getComponent() == null) {
      return null;
    }
    Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity screen = Robolectric.buildActivity(c, intent).setup().get();
    shadowOf(getMainLooper()).idle();
    return screen;
  }

  /** Prints the screen's name, then each row of its list: the row's texts in layout order. */
  private static void show(Activity screen) {
    System.out.println("screen " + screen.getClass().getSimpleName());
    for (View list : views(screen.getWindow().getDecorView(), 0)) {
      if (list instanceof RecyclerView) {
        for (int i = 0; i < ((RecyclerView) list).getChildCount(); i++) {
          List<String> texts = new ArrayList<>();
          for (View text : views(((RecyclerView) list).getChildAt(i), 0)) {
            if (text instanceof TextView) {
              texts.add(((TextView) text).getText().toString());
            }
          }
          System.out.println("row " + i + ": " + String.join(" | ", texts));
        }
      }
    }
  }

  /** The views under root in layout order, those with the given id (0: all). */
  private static List<View> views(View root, int id) {
    List<View> found = new ArrayList<>();
    if (id == 0 || root.getId() == id) {
      found.add(root);
    }
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      found.addAll(views(((ViewGroup) root).getChildAt(i), id));
    }
    return found;
  }

  private static boolean threw(FutureTask<Object> run) {
    try {
      run.get();
      return false;
    } catch (Exception e) {
      return true;
    }
  }

  private static Object fromJS(Object value, Class<?> type) throws Exception {
    if (value == JSONObject.NULL) {
      return null;
    } else if (type == ReadableMap.class) {
      return Arguments.makeNativeMap(toMap((JSONObject) value));
    } else if (type == int.class || type == Integer.class) {
      return ((Number) value).intValue();
    } else if (type == double.class || type == Double.class) {
      return ((Number) value).doubleValue();
    }
    return value;
  }

  private static Map<String, Object> toMap(JSONObject json) throws Exception {
    Map<String, Object> map = new LinkedHashMap<>();
    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
      String key = keys.next();
      Object value = json.get(key);
      map.put(key, value == JSONObject.NULL ? null : value instanceof JSONObject ? toMap((JSONObject) value) : value);
    }
    return map;
  }
}
