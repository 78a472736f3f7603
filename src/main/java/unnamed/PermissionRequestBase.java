/*
 * Holds the shared state of a fluently built permission request: a source supplying a context and
 * grant status, granted and denied callbacks, and a rationale handler. Subclasses report outcomes
 * through notifyGranted and notifyDenied, which do nothing when no callback was set. Static
 * helpers remove duplicates and permissions the running Android version lacks, then split a list
 * into granted and not-granted parts.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Description : 权限请求基类
 */
public abstract class PermissionRequestBase implements PermissionBuilder {

  public PermissionSource source;

  public Callback2<List<String>> grantedCallback;
  public Callback2<List<String>> deniedCallback;
  /**
   * By default no rationale is shown, and the chain executes right away so the request continues.
   */
  public RationaleHandler<List<String>> rationaleHandler = new RationaleHandler<List<String>>() {
    @Override
    public void showRationale(Context context, List<String> data, RequestChain requestChain) {
      requestChain.execute();
    }
  };

  public PermissionRequestBase(PermissionSource source) {
    this.source = source;
  }

  @Override
  public PermissionBuilder onGranted(@NonNull Callback2<List<String>> callback) {
    this.grantedCallback = callback;
    return this;
  }

  @Override
  public PermissionBuilder onDenied(@NonNull Callback2<List<String>> callback) {
    this.deniedCallback = callback;
    return this;
  }

  /**
   * 通知拒绝权限
   */
  public final void notifyDenied(List<String> deniedPermissions) {
    if (deniedCallback != null) {
      deniedCallback.onAction(deniedPermissions);
    }
  }

  /**
   * 通知申请成功
   */
  public final void notifyGranted(List<String> grantedPermissions) {
    if (grantedCallback != null) {
      grantedCallback.onAction(grantedPermissions);
    }
  }

  /**
   * 回调rationale回调
   */
  public final void requestRationale(List<String> permissions, RequestChain requestChain) {
    // The handler decides whether and when to call requestChain.execute to resume the request.
    rationaleHandler.showRationale(source.getContext(), permissions, requestChain);
  }

  /**
   * 去重并移除当前系统版本不支持的权限
   */
  public static List<String> removeUnsupported(List<String> permissions) {
    // Passing the list through a HashSet removes duplicates but loses the caller's order. A null
    // list throws NullPointerException.
    List<String> unsupportedPermissions = new ArrayList<>(new HashSet<>(permissions));
    // For example, on API 28 only ACTIVITY_RECOGNITION and ACCESS_BACKGROUND_LOCATION are removed,
    // since both arrived in API 29.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      unsupportedPermissions.remove(Manifest.permission.READ_PHONE_NUMBERS);
      unsupportedPermissions.remove(Manifest.permission.ANSWER_PHONE_CALLS);
    }
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      unsupportedPermissions.remove(Manifest.permission.ACTIVITY_RECOGNITION);
      unsupportedPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }
    return unsupportedPermissions;
  }


  public static List<String> filterNotGranted(final PermissionChecker2 permissionChecker,
      final PermissionSource source,
      final List<String> permissions) {
    // Checks each permission through the given checker against the source's context, not through
    // source.isGranted as filterGranted does, and keeps the input order.
    List<String> notGrantedPermissions = new ArrayList<>(1);
    for (String permission : permissions) {
      if (!permissionChecker.hasPermission(source.getContext(), permission)) {
        notGrantedPermissions.add(permission);
      }
    }
    return notGrantedPermissions;
  }

  public static List<String> filterGranted(PermissionSource source, List<String> permissions) {
    List<String> grantedPermissions = new ArrayList<>(1);
    for (String permission : permissions) {
      if (source.isGranted(permission)) {
        grantedPermissions.add(permission);
      }
    }
    return grantedPermissions;
  }

}
