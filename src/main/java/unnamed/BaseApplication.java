package unnamed;

import android.app.Application;

import com.kongzue.dialogx.DialogX;
import com.tencent.mmkv.MMKV;

/**
 * App-wide setup that every screen needs first: key-value storage, dialogs and the app's component.
 */
public class BaseApplication extends Application {
   /**
    * Object graph handed to the activities and fragments that are injected.
    */
   public final AppComponent component = new AppComponent();

   @Override
   public void onCreate() {
      super.onCreate();
      MMKV.initialize(this);
      DialogX.init(this);
   }
}
