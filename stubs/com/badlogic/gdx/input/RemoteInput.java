// Stand-in for libGDX's RemoteInput (old API), which takes input sent from a remote device: here no
// device connects, so nothing hands it a touch, key or tilt. It keeps its processor.
package com.badlogic.gdx.input;

import com.badlogic.gdx.backends.headless.HeadlessInput;

public class RemoteInput extends HeadlessInput {
}
