/*
 * Stores int keys and Object values in parallel arrays of equal capacity, with e counting used
 * slots. Slots holding the sentinel a, flagged by b, are squeezed out lazily: keyAt, valueAt and
 * size each run a() first, so indexes refer only to live entries.
 */
package android.support.v4.b;

public class c{
    // Marks a removed slot until a() compacts the arrays
    private static final Object a = new Object();
    private boolean b;
    private int[] c;
    private int e;
    private Object[] d;

    public c() {
        this(10);
    }

    public c(int i) {
        b = false;
        i = b(i);
        c = new int[i];
        d = new Object[i];
        e = 0;
    }

    /**
     * Returns the smallest (1 << j) - 12 for j from 4 to 31 that is not below i; a larger i is
     * returned unchanged.
     */
    static int a(int i)
    {
        for(int j = 4; j < 32; j++)
            if(i <= (1 << j) - 12)
            {
                return (1 << j) - 12;
            }

          return i;
    }
    /**
     * One pass shifts each non-sentinel pair down over the removed slots, keeping their order,
     * then sets e to the live count.
     */
    private void a()
    {
        int i = e;
        int keys[] = c;
        Object values[] = d;
        int j = 0;
        for(int k = 0; k < i; k++)
        {
            Object obj = values[k];
            if(obj != a)
            {
                if(k != j)
                {
                    keys[j] = keys[k];
                    values[j] = obj;
                }
                j++;
            }
        }

        b = false;
        e = j;
    }

    /**
     * Sizes the arrays through a() in units of four: the default 10 becomes a(40) = 52, so 13
     * slots.
     */
    static int b(int i)
    {
        return a(i * 4) / 4;
    }

    /**
     * Only values are nulled; old keys stay in the array but lie past e.
     */
    public void clear()
    {
        int i = e;
        Object values[] = d;
        for(int j = 0; j < i; j++)
            values[j] = null;

        e = 0;
        b = false;
    }

    public int keyAt(int i)
    {
        if(b)
            a();
        return c[i];
    }

    public int size()
    {
        if(b)
            a();
        return e;
    }

    public Object valueAt(int i)
    {
        if(b)
            a();
        return d[i];
    }
}
