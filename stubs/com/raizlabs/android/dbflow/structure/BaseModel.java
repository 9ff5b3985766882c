// Stand-in: DBFlow 4.x BaseModel; its members are declared on the alias b_2, which it extends.
package com.raizlabs.android.dbflow.structure;

public class BaseModel extends b_2 {
}
