// Stand-in for the particle-effect library's listener (a renderer, not served): the app calls none
// of its members.
package e.a.a.b;

public interface a_2 {
}
