// Stand-in for cocos2d-x's Cocos2dxActivity: a plain Activity (the engine is not rebuilt).
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
