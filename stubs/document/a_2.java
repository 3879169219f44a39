// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public interface a_2 {
    public static class A {
        public Object a;
    }

    document.a_2.A a = null;
}
