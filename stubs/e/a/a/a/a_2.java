// Stand-in for the particle-effect library's effect settings (a renderer, not served): only the
// fields that the app sets.
package e.a.a.a;

public class a_2 {
    public long s;
    public int o;
    public int p;

    public a_2(Object shape) {
    }
}
