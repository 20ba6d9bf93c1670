// Stand-in for the ad SDK's points callback, implemented by the host app.
package cn.zenvevan;

public interface UpdatePointsNotifier {
	void getUpdatePoints(int points);

	void getUpdatePointsFailed(String error);
}
