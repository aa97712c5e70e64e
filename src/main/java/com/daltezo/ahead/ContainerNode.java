/*
 * A template node that groups child elements of one container type. process runs each child
 * against the Environment in insertion order. setParentTemplate stores a template expression and
 * pushes it down to every current child, but children appended later through setParentElement do
 * not receive it. toText renders either a short label or a canonical tag that lists the children.
 */
package com.daltezo.ahead;

import freemarker.core.Environment;
import freemarker.core.ParseException;
import freemarker.template.TemplateException;

import java.io.IOException;

public final class ContainerNode extends TemplateNode {

  public int containerType;
  public TemplateExpression parentTemplate;

  public ContainerNode(int containerType) {
    this.containerType = containerType;
    ensureCapacity(1);
  }

  @Override
  public ParamRole getParameterRole(int index) {
    switch (index) {
      case 0: return ParamRole.START;
      case 1: return ParamRole.END;
      // Indexes other than 0 and 1 have no role and return null, the same as getParameterValue
      // does for them.
      default: return null;
    }
  }

  @Override
  public String getNodeType() {
    return TemplateElement.getTypeName(containerType);
  }

  /**
   * Slot 0 is containerType and slot 1 is parentTemplate. getParameterRole and getParameterValue
   * must use the same indexes.
   */
  @Override
  public int getParameterCount() {
    return 2;
  }

  @Override
  public Object getParameterValue(int index) {
    switch (index) {
      // Boxes containerType so it fits the Object return type.
      case 0: return new Integer(containerType);
      case 1: return parentTemplate;
      default: return null;
    }
  }

  public void setParentElement(TemplateElement parent) {
    // Appends the argument as the last child of this node; the cast throws ClassCastException if
    // it is not a TemplateNode.
    appendChild((TemplateNode)parent);
  }

  public void setParentTemplate(TemplateExpression tmplt) {
    parentTemplate = tmplt;
    int c = getChildCount();
    for (int i=0; i<c; ++i) {
      TemplateElement t = (TemplateElement)childAt(i);
      t.setParentTemplate(tmplt);
    }
  }

  @Override
  public TemplateNode postProcess(boolean minifying) throws ParseException {
    // The return value of the super call is ignored, and this node itself stays in the tree.
    super.postProcess(minifying);
    return this;
  }

  @Override
  public void process(Environment env)
      throws TemplateException, IOException {
    int c = getChildCount();
    for (int i=0; i<c; ++i) {
      TemplateElement t = (TemplateElement)childAt(i);
      ((TemplateNode) t).process(env);
    }
  }

  @Override
  public String toText(boolean canonical) {
    StringBuffer buf = new StringBuffer();
    // Example, with T as the type name: canonical true, children a and b, and parent template p
    // give "<T a, b in p>", while canonical false gives "T-container in p".
    if (canonical) {
      buf.append('<');
    }
    buf.append(TemplateElement.getTypeName(containerType));
    if (! canonical) {
      buf.append("-container");
    }
    else {
      buf.append(' ');
      int c = getChildCount();
      for (int i=0; i<c; ++i) {
        if (i != 0) {
          buf.append(", ");
        }
        buf.append(((TemplateElement)childAt(i)).toString2());
      }
    }
    if (parentTemplate != null) {
      buf.append(" in ");
      buf.append(parentTemplate.toString2());
    }
    if (canonical) {
      buf.append(">");
    }
    return buf.toString();
  }
}
