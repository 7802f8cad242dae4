/*
 * Question and answer pair, plus a local flag for whether the answer is expanded.
 */
package com.branelix.park.bean;

/** 常见问题 (showContent 为本地展开标志) */
public class CommonProblemListBean {
    private String problem;
    private String answer;
    /**
     * Starts false, so each item shows collapsed until setShowContent changes it.
     */
    private boolean showContent;
    public String getProblem() { return problem; }
    public void setProblem(String problem) { this.problem = problem; }
    public String getAnswer() { return answer; }
    public void setAnswer(String answer) { this.answer = answer; }
    public boolean isShowContent() { return showContent; }
    public void setShowContent(boolean showContent) { this.showContent = showContent; }
}
