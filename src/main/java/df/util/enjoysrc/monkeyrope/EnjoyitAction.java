/*
 * Declares the single no-argument hook that each action carries out.
 */
package df.util.enjoysrc.monkeyrope;

public interface EnjoyitAction {
    public void perform();
}
