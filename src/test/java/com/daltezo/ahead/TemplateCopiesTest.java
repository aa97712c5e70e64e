package com.daltezo.ahead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import freemarker.cache.StringTemplateLoader;
import freemarker.core.Environment;
import freemarker.core.NonBooleanException;
import freemarker.ext.beans.BeansWrapper;
import freemarker.ext.jython.JythonWrapper;
import freemarker.template.Configuration;
import freemarker.template.SimpleHash;
import freemarker.template.SimpleScalar;
import freemarker.template.Template;
import freemarker.template.TemplateBooleanModel;
import freemarker.template.TemplateException;
import freemarker.template.TemplateHashModel;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateNodeModel;
import freemarker.template.TemplateScalarModel;
import freemarker.template.TemplateSequenceModel;

import org.junit.Test;
import org.python.core.PyDictionary;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.PyString;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class TemplateCopiesTest {
    static final BeansWrapper WRAPPER = new BeansWrapper(Configuration.VERSION_2_3_28);

    /** A string literal. */
    static class Str extends TemplateExpression {
        final String value;
        Str(String value) { this.value = value; }
        public TemplateModel computeValue(Environment env) throws TemplateModelException { return new SimpleScalar(value); }
        public TemplateExpression createCopy(String s, TemplateExpression e, Options o) { return this; }
        public boolean shouldCache() { return false; }
        public String toString2() { return '"' + value + '"'; }
        public String getNodeType() { return "string"; }
    }

    /** {@code hash.key}, the hash read from the template's variables. */
    static class Key extends Str {
        final String hash;
        Key(String hash, String key) { super(key); this.hash = hash; }
        public TemplateModel computeValue(Environment env) throws TemplateModelException {
            return ((TemplateHashModel) new TemplateVariableModel(env).get(hash)).get(value);
        }
        public String toString2() { return hash + "." + value; }
    }

    /** Static text, or {@code ${expression}} when an expression is given. */
    static class Out extends TemplateTreeElement {
        final Object what;
        Out(Object what) { this.what = what; }
        public void process(Environment env) throws TemplateException, IOException {
            env.getOut().write(what instanceof TemplateExpression
                    ? ((TemplateExpression) what).evaluateAsString(env) : (String) what);
        }
        public String toText(boolean canonical) { return String.valueOf(what); }
        public String getNodeType() { return "#text"; }
    }

    static <T extends TemplateFunction> T builtIn(T function, String key, TemplateExpression target) {
        function.key = key;
        function.target = target;
        return function;
    }

    static MixedContentNode mixed(TemplateTreeElement... children) {
        MixedContentNode node = new MixedContentNode();
        for (TemplateTreeElement child : children) node.addElement(child);
        return node;
    }

    static String render(TemplateNode root, Map<String, Object> person) throws Exception {
        Configuration cfg = new Configuration(Configuration.VERSION_2_3_28);
        cfg.setURLEscapingCharset("UTF-8");
        SimpleHash data = new SimpleHash(WRAPPER);
        data.put("p", new MapHashModel(person, WRAPPER));
        StringWriter out = new StringWriter();
        root.process(new Environment(new Template("t", new StringReader(""), cfg), data, out));
        return out.toString();
    }

    /** {@code <#switch p.kind><#case "A">...<#break><#case "B">beta<#default>other</#switch>} */
    static SwitchDirective kindSwitch() {
        TemplateExpression name = new Key("p", "name");
        SwitchDirective s = new SwitchDirective(new Key("p", "kind"));
        s.setDefaultCase(new CaseBlock(new Str("A"), mixed(
                new Out(builtIn(new UpperCaseMethod(), "upper_case", name)), new Out(" "),
                new Out(builtIn(new StringLengthFunction(), "length", builtIn(new UpperCaseMethod(), "upper_case", name))),
                new Out(" "), new Out(builtIn(new TemplateMethodFactory(), "url", name)),
                new BreakInstruction())));
        s.setDefaultCase(new CaseBlock(new Str("B"), mixed(new Out("beta "))));
        s.setDefaultCase(new CaseBlock(null, mixed(new Out("other"))));
        return s;
    }

    static Map<String, Object> person(String kind) {
        Map<String, Object> person = new HashMap<>();
        person.put("kind", kind);
        person.put("name", "Bo & Al");
        return person;
    }

    @Test
    public void switchWithBuiltInChainOverWrappedMapRenders() throws Exception {
        assertEquals("BO & AL 7 Bo%20%26%20Al", render(kindSwitch(), person("A")));
    }

    @Test
    public void switchFallsThroughUntilBreakAndDefaultsWhenNothingMatches() throws Exception {
        assertEquals("beta other", render(kindSwitch(), person("B")));
        assertEquals("other", render(kindSwitch(), person("Z")));
    }

    @Test
    public void mapModelMissesAbsentKeysAndFindsCharacterKeys() throws Exception {
        Map<Object, Object> map = new HashMap<>();
        map.put('x', "by char");
        MapHashModel model = new MapHashModel(map, WRAPPER);
        assertEquals("by char", ((TemplateScalarModel) model.get("x")).getAsString());
        assertNull(model.get("absent"));
    }

    @Test
    public void arrayIsWrappedAsSequence() throws Exception {
        TemplateSequenceModel array = (TemplateSequenceModel) ArrayModel.defaultWrapper.create(new String[]{"a", "b"}, WRAPPER);
        assertEquals(2, array.size());
        assertEquals("b", ((TemplateScalarModel) array.get(1)).getAsString());
        assertNull(array.get(2));
    }

    @Test
    public void keepAfterHonoursCaseAndRegexFlags() throws Exception {
        SubstringAfterFunction keepAfter = builtIn(new SubstringAfterFunction(), "keep_after", null);
        TemplateModel method = keepAfter.calculateResult("Key=Value", null);
        SubstringAfterFunction.SubstringAfterModel m = (SubstringAfterFunction.SubstringAfterModel) method;
        assertEquals("Value", ((TemplateScalarModel) m.exec(Collections.singletonList(new SimpleScalar("=")))).getAsString());
        assertEquals("=Value", ((TemplateScalarModel) m.exec(Arrays.asList(new SimpleScalar("KEY"), new SimpleScalar("i")))).getAsString());
        assertEquals("Value", ((TemplateScalarModel) m.exec(Arrays.asList(new SimpleScalar("[=]+"), new SimpleScalar("r")))).getAsString());
        assertEquals("", ((TemplateScalarModel) m.exec(Collections.singletonList(new SimpleScalar("#")))).getAsString());
        try {
            m.exec(Arrays.asList(new SimpleScalar("="), new SimpleScalar("m")));
            fail("flag m without r must be refused");
        } catch (TemplateModelException expected) {
        }
    }

    @Test
    public void defaultTakesFirstNonNullArgumentAndNeedsOne() throws Exception {
        TemplateModel second = new SimpleScalar("second");
        assertSame(second, new DefaultValueMethod().exec(Arrays.asList(null, second)));
        try {
            new DefaultValueMethod().exec(Collections.emptyList());
            fail("?default without arguments must throw");
        } catch (TemplateModelException expected) {
        }
        StartsWithModelFactory startsWith = builtIn(new StartsWithModelFactory(), "starts_with", null);
        TemplateModel method = startsWith.calculateResult("abc", null);
        assertTrue(((TemplateBooleanModel) ((StartsWithModelFactory.StartsWithMethod) method).exec(Collections.singletonList("ab"))).getAsBoolean());
    }

    @Test
    public void nonBooleanIsAnErrorUnlessClassicCompatible() throws Exception {
        Configuration cfg = new Configuration(Configuration.VERSION_2_3_28);
        cfg.setClassicCompatible(true);
        assertFalse(new Str("").isTrueIn(cfg));
        assertTrue(new Str("x").isTrueIn(cfg));
        try {
            new Str("x").isTrueIn(new Configuration(Configuration.VERSION_2_3_28));
            fail("a string is not a boolean");
        } catch (NonBooleanException expected) {
        }
    }

    @Test
    public void domNodeIsWrappedAndReadBack() throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element item = doc.createElement("item");
        item.setAttribute("id", "7");
        doc.appendChild(item);
        TemplateModel model = new XmlNodeConverter().wrap(item);
        assertEquals("item", ((TemplateNodeModel) model).getNodeName());
        assertEquals("7", ((TemplateScalarModel) ((TemplateHashModel) model).get("@id")).getAsString());
    }

    @Test
    public void pythonDictAndListAreWrappedAndReadBack() throws Exception {
        PyDictionary dict = new PyDictionary();
        dict.__setitem__(new PyString("k"), new PyString("v"));
        TemplateModel model = new PyObjectWrapperFactory().create(dict, JythonWrapper.INSTANCE);
        assertEquals("v", ((TemplateScalarModel) ((TemplateHashModel) model).get("k")).getAsString());
        TemplateModel list = new PyObjectWrapperFactory2().create(new PyList(new PyObject[]{new PyString("a")}), JythonWrapper.INSTANCE);
        assertEquals(1, ((TemplateSequenceModel) list).size());
    }

    @Test
    public void htmlEscapingTransformEscapesBlockOutput() throws Exception {
        Configuration cfg = new Configuration(Configuration.VERSION_2_3_28);
        Map<String, Object> data = Collections.singletonMap("esc", new HtmlEscapingWrapper());
        StringWriter out = new StringWriter();
        new Template("t", "<@esc>a<b & \"c\"</@esc>", cfg).process(data, out);
        assertEquals("a&lt;b &amp; &quot;c&quot;", out.toString());
    }

    @Test
    public void htmlBuiltInEscapesItsString() throws Exception {
        TemplateExpression html = builtIn(new StringScalarMethod(), "html", new Key("p", "name"));
        assertEquals("<b>Bo &amp; Al</b>", render(mixed(new Out("<b>"), new Out(html), new Out("</b>")), person("A")));
    }

    @Test
    public void lookupStrategyFindsLocalizedTemplate() throws Exception {
        StringTemplateLoader loader = new StringTemplateLoader();
        loader.putTemplate("page.ftl", "plain");
        loader.putTemplate("page_de.ftl", "deutsch");
        Configuration cfg = new Configuration(Configuration.VERSION_2_3_28);
        cfg.setTemplateLoader(loader);
        cfg.setTemplateLookupStrategy(TemplateLookupStrategy.DEFAULT);
        assertEquals("deutsch", cfg.getTemplate("page.ftl", Locale.GERMANY).toString());
    }
}
