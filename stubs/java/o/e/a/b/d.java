// Stand-in for the rating dialog library's custom feedback button listener (o.e.a.b.d), not the
// real library.
package o.e.a.b;

public interface d {
    /** Called with the text typed into the feedback dialog. */
    void l(String text);
}
