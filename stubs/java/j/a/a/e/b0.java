// Stand-in for the task manager j.a.a.e.b0 of an unavailable library, not the real library:
// three steps that can each be started (b) and finished (f).
package j.a.a.e;

public class b0 {
    private final Step first = new Step();
    private final Step second = new Step();
    private final Step third = new Step();

    public Step a() {
        return first;
    }

    public Step b() {
        return second;
    }

    public Step c() {
        return third;
    }

    public static class Step {
        public boolean running;

        public void b() {
            running = true;
        }

        public void f() {
            running = false;
        }
    }
}
