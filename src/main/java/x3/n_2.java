/*
 * Self-typed interface whose nested a_2 holds five j3.a_2 settings, for getter, is-getter, setter,
 * creator and field, plus a shared default instance returned by a().
 */
package x3;

import java.io.Serializable;

public interface n_2<T extends n_2<T>>
{
   class a_2
       implements n_2<n_2.a_2>,
       Serializable
   {
       protected final static n_2.a_2 l;
       static {
           j3.a_2 pub = j3.a_2.PUBLIC_ONLY;
           j3.a_2 any = j3.a_2.ANY;
           // The default is PUBLIC_ONLY for getter, is-getter and field, and ANY for setter and
           // creator, following the constructor's parameter order.
           l = new n_2.a_2(pub, pub, any, any, pub);
       }

       protected final j3.a_2 g;

       protected final j3.a_2 h;

       protected final j3.a_2 i;

       protected final j3.a_2 j;

       protected final j3.a_2 k;

       public a_2(j3.a_2 getter,
    		   j3.a_2 isGetter,
    		   j3.a_2 setter,
    		   j3.a_2 creator,
    		   j3.a_2 field)
       {
           g = getter;
           h = isGetter;
           i = setter;
           j = creator;
           k = field;
       }

       public static n_2.a_2 a() { return l; }

       @Override
       public String toString() {
           // Prints the five settings in constructor order.
           return String.format("[Visibility: getter=%s,isGetter=%s,setter=%s,creator=%s,field=%s]",
                   g, h, i,
                   j,
                   k);
       }
   }
}
