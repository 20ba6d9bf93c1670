// Stand-in for the ad SDK's holder of an ad view.
package cn.zenvevan;

class LayoutHolder {
	final AdHost adView;

	LayoutHolder(AdHost adView) {
		this.adView = adView;
	}
}
