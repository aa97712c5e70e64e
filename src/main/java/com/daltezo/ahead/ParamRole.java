package com.daltezo.ahead;

/**
 * The role of a parameter of a template element, as TemplateElement.getParameterRole reports it.
 */
public enum ParamRole {
    START, END, VALUE
}
