package databind;

import databind.k_2;

import java.util.Iterator;

/**
 * Iterable over child nodes, so a node can be used directly in a for-each loop.
 */
public abstract class TreeNode
        extends k_2
        implements Iterable<TreeNode>
{
    protected TreeNode() { }

    /**
     * Method for accessing child nodes of this node.
     *<p>
     * Note that {@link #iterator()} forwards to here.
     */
    public Iterator<TreeNode> elements() { return f4.b_2.d(); }

    /**
     * Forwards to {@link #elements()}.
     */
    @Override
    public final Iterator<TreeNode> iterator() {
        // Final, so overriding elements() is the only way to change iteration.
        return elements();
    }
}
