// Stand-in for Curzibn's Luban top.zibin.luban.CompressionPredicate: says whether a path gets compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
