/*
 * Shows a new ad dialog for the AdData, reading the AdHost's context when run, not at
 * construction.
 */
package cn.zenvevan;

class ShowDialogRunnable implements Runnable {
	final AdHost owner;
	final AdData adData;

	ShowDialogRunnable(AdHost adHost, AdData adData) {
		this.owner = adHost;
		this.adData = adData;
	}

	public void run() {
		new AdDialogBuilder().create(this.owner.context, this.adData).show();
	}
}
