package com.daltezo.ahead;

import freemarker.core.Environment;
import freemarker.core.ParseException;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;

import javax.swing.tree.TreeNode;

/**
	 * A template AST node that keeps its children either in an array or as a
	 * single child.
	 */
	public abstract class TemplateNode extends TemplateElement implements TreeNode {

		public int childCount, index;
		public TemplateNode parent;
		public TemplateNode[] children;
		public TemplateNode singleChild;

		/**
		 * The initial capacity of the children array.
		 */
		private static final int INIT_CHILDREN_SIZE = 6;

		public final int getArrayChildCount() {
			return childCount;
		}

		public TreeNode getChildAt(int childIndex) {
			if (singleChild instanceof MixedContentNode) return singleChild.getChildAt(childIndex);
			if(singleChild != null) {
				// It will also catch when childIndex is < 0
				if (childIndex != 0) throw new ArrayIndexOutOfBoundsException("invalid index");
				return singleChild;
			}
			if(childCount == 0) throw new ArrayIndexOutOfBoundsException("Template element has no children");
			try {
				return children[childIndex];
			} catch (ArrayIndexOutOfBoundsException ae) {
				throw new IndexOutOfBoundsException(
						new StringBuffer().append("Index: ").append(childIndex).append(", Size: ").append(childCount).toString());
			}
		}

		public final TemplateNode getParentElement() {
			return parent;
		}

		public TreeNode getParent() {
			return parent;
		}

		public boolean hasNoChildren() {
			return childCount == 0 && singleChild == null;
		}

		public boolean isLeaf() {
			return false;
		}

		public boolean getAllowsChildren() {
			return !isLeaf();
		}

		public Enumeration children() {
			if (singleChild instanceof MixedContentNode) return singleChild.children();
			if (singleChild != null) return Collections.enumeration(Collections.singletonList(singleChild)); 
			if (children != null) return Collections.enumeration(Arrays.asList(children).subList(0, childCount));
			return Collections.enumeration(Collections.EMPTY_LIST);
		}

		/**
		 * Replaces the children array with a new one of the given capacity,
		 * keeping the current children.
		 */
		public final void ensureCapacity(int capacity) {
			int count = childCount;
			TemplateNode[] newArray = new TemplateNode[capacity];
			for (int i = 0; i < count; i++) {
				newArray[i] = children[i];
			}
			children = newArray;
		}

		/**
		 * Gets the index of parameter node in the receivers children. If
		 * <code>aNode</code> is not a child of this receiver, -1 is returned.
		 */
		public int getIndex(TreeNode node) {
			if (singleChild instanceof MixedContentNode) return singleChild.getIndex(node);
			if (singleChild != null) return node == singleChild ? 0 : -1;
			for (int i = 0; i < childCount; i++) {
				if (children[i].equals(node))
					return i;
			}
			return -1;
		}

		/**
		 * Returns the first child on this node, regardless if that's a leaf
		 * node.
		 * @return <code>null</code>, if there are no chuldren
		 */
		public final TemplateNode getFirstChild() {
			if(singleChild != null) return singleChild;
			else if(childCount == 0) return null;
			else return children[0];
		}
		
		/**
		 * Returns the last child on this node, regardless if that's a leaf node.
		 * @return <code>null<code>, if there are no children.
		 */
		public final TemplateNode lastChild() {
			if(singleChild != null) return singleChild;
			else if(childCount == 0) return null;
			else return children[childCount - 1];
		}

		/**
		 * Returns the previous sibling on this node.
		 * @return <code>null</code>, if there is no parent, or this is the
		 * fist child of its parent.
		 */
		public TemplateNode previousSibling() {
			TemplateNode parentNode = parent;
			if (parentNode == null) return null;
			int idx = index;
			return idx > 0 ? parentNode.children[ idx - 1 ] : null;
		}

		/**
		 * Returns the next sibling on this node.
		 * @return <code>null</code>, if there is no parent, or this is the last
		 * child of its parent.
		 */
		public TemplateNode nextSibling() {
			TemplateNode parentNode = parent;
			if (parentNode == null) return null;
			int idx = index;
			return (idx + 1) < parentNode.childCount ? parentNode.children[idx + 1] : null;
		}

		/**
		 * Gets the first leaf of this (possibly zero-children) node's
		 * children-subtree. If this node has no children, this node is
		 * returned.
		 */
		public final TemplateNode firstLeaf() {
			TemplateNode node = this;
			while (!(node.hasNoChildren() || node instanceof BlockElement || node instanceof InlineElement)) {
				node = node.getFirstChild();
			}
			return node;
		}

		/**
		 * Gets the last leaf of this (posisbly zero-children) node's
		 * children-subtree.
		 */
		public final TemplateNode lastLeaf() {
			TemplateNode node = this;
			while (!(node.hasNoChildren() || node instanceof BlockElement ||node instanceof InlineElement)) {
				node = node.lastChild();
			}
			return node;
		}

		public final void clearParent() {
			index = 0;
			parent = null;
		}

		/**
		 * Gets the next element: the first leaf of the next sibling, or, if
		 * there is none, the next element of the parent.
		 * 
		 * @returns null If the next element doesn't exist.
		 */
		public TemplateNode nextElement() {
			TemplateNode node = nextSibling();
			if (node != null) return node.firstLeaf();
			TemplateNode parentNode = parent;
			return parentNode != null ? parentNode.nextElement() : null;
		}
		
		/**
		 * Gets the previous element: the last leaf of the previous sibling,
		 * or, if there is none, the previous element of the parent.
		 * 
		 * @returns null If the previous element doesn't exist.
		 */
		public TemplateNode previousElement() {
			TemplateNode node = previousSibling();
			if (node != null) return node.lastLeaf();
			TemplateNode parentNode = parent;
			return parentNode != null ? parentNode.previousElement() : null;
		}

		public final TemplateNode childAt(int n) {
			return children[n];
		}

		public final TemplateNode getSingleChild() {
			return singleChild;
		}
		
		/**
		 * Adds the given <code>TemplateElement</code> to the array of this
		 * node's children.
		 */
		public final void appendChild(TemplateNode element) {
			insertChild(childCount, element);
		}

		/**
		 * Inserts the given <code>TemplateElement</code> before the element
		 * with the provided index.
		 */
		public final void insertChild(int existingChildIdx, TemplateNode element) {
			int origChildCount = childCount;
			
			TemplateNode[] children = this.children;
			if (children == null) {
				children = new TemplateNode[INIT_CHILDREN_SIZE];
				this.children = children;
			} else {
				if (origChildCount == children.length) {
					ensureCapacity(origChildCount != 0 ? origChildCount * 2 : 1);
					children = this.children;
				}
			}
			
			for (int i = origChildCount; i > existingChildIdx; i--) {
				TemplateNode node = children[i - 1];
				node.index = i;
				children[i] = node;
			}
			
			element.index = existingChildIdx;
			element.parent = this;
			children[existingChildIdx] = element;
			
			childCount++;
	    }

		/**
		 * Sets the only child of this element, or {@code null} to remove it.
		 */
		public final void setSingleChild(TemplateNode element) {
			if (element != null) {
				element.parent = this;
				element.index = 0;
			}
			singleChild = element;
		}

		/**
		 * Sets the <code>n</code>th child node.
		 * @throws IndexOutOfBoundsException if there's no <code>n</code>th
		 * child.
		 */
		public void setChildAt(int n, TemplateNode arg) {
			if(singleChild instanceof MixedContentNode) {
				singleChild.setChildAt(n, arg);
			} else if(singleChild != null) {
				if(n != 0) throw new IndexOutOfBoundsException("invalid index");
				singleChild = arg;
				singleChild.index = 0;
				singleChild.parent = this;
			} else {
				if(children == null) throw new IndexOutOfBoundsException("element has no children");
				children[n] = arg;
				arg.index = n;
				arg.parent = this;
			}
		}

		public int getChildCount() {
			if(singleChild instanceof MixedContentNode) return singleChild.getChildCount();
			else if(singleChild != null) return 1;
			return childCount;
		}

		/**
		 * Post-processes this element and its children.
		 * 
		 * @param stripWhitespace Whether ignorable children should be removed.
		 * 
		 * @return The element to put at the place of the current element in the AST,
		 *   which is this element.
		 */
		public TemplateNode postProcess(boolean stripWhitespace)
		throws ParseException {
			if (childCount != 0) {
				int len = childCount;
				for (int i = 0; i < len; i++) {
					TemplateNode newChild = children[i].postProcess(stripWhitespace);
					children[i] = newChild;
					newChild.parent = this;
					newChild.index = i;
				}
				if (stripWhitespace) {
					for (int i = 0; i < len; i++) {
						TemplateNode child = children[i];
						if (child.isIgnorable()) {
							len--;
							for (int j = i; j < len; j++) {
								(children[j] = children[j + 1]).index = j;
							}
							children[len] = null;
							childCount = len;
							i--;
						}
					}
				}
				if (len < children.length && len <= children.length * 3 / 4) {
					TemplateNode[] newArray = new TemplateNode[len];
					for (int i = 0; i < len; i++) {
						newArray[i] = children[i];
					}
					children = newArray;
				}
			} else if(singleChild != null) {
				singleChild = singleChild.postProcess(stripWhitespace);
				if(singleChild.isIgnorable()) singleChild = null;
				else singleChild.parent = this;
			}
			return this;
		}

		/**
		 * Tells if this node can be removed from its parent when whitespace
		 * stripping is on.
		 */
		public boolean isIgnorable() {
			return false;
		}
		
		public boolean isBlock(){
			return false;
		}
		
		public boolean isOutputAllowed() {
			return true;
		}
		
		/**
		 * Processes this element in the given environment.
		 */
		public abstract void process(Environment env) throws TemplateException, IOException;

		/**
		 * The text form of the element.
		 */
		public abstract String toText(boolean inMixedContext);

		
		/**
		 * The text form of the element, outside of mixed content.
		 */
		public final String toTemplateString() {
			return toText(false);
		}

		/**
		 * The text form of the element, inside of mixed content.
		 */
		@Override
		public final String toString2() {
			return toText(true);
		}

	}
