/*
 * Subclass of performanceController that adds no members, so it behaves exactly like its parent.
 */
package controller.pem;

public class ModalController  extends performanceController{
}
