/*
 * Stand-in for the Inneractive ad SDK's listener interface: the callbacks that an ad view makes.
 */
package InneractiveSDK;

public interface InneractiveAdEventsListener {

	void inneractiveOnClickAd();

	void inneractiveOnSkipAd();

	void inneractiveOnFailedToReceiveAd();

	void inneractiveOnReceiveAd();

	void inneractiveOnReceiveDefaultAd();
}
