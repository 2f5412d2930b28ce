// Stand-in for HammerLib's @MainThreaded; the stand-in host has one thread, so it changes nothing.
package org.zeith.hammerlib.net;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface MainThreaded {
}
