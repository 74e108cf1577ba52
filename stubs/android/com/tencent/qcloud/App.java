// Stand-in for the chat UI kit's Application base.
package com.tencent.qcloud;

import android.app.Application;

public class App extends Application {
}
