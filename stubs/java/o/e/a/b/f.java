// Stand-in for the rating dialog library's rate-later button listener (o.e.a.b.f), not the real
// library.
package o.e.a.b;

public interface f {
    void k();
}
