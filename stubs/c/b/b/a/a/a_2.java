// Stand-in for the ad SDK's ad listener, under the name the code gives it. There is no ad network
// here; the interstitial stand-in beside it calls d().
package c.b.b.a.a;

public class a_2 {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load, with the SDK's error code. */
    public void a(int errorCode) {
    }

    /** The ad loaded. */
    public void d() {
    }
}
