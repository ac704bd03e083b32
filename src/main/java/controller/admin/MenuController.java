/*
 * Drives the navigation tree shown after login. When its component is created, it reads the User
 * stored in the session and shows or hides each tree cell according to that user's page rights;
 * each cell click then redirects the browser to one page. GenericForwardComposer wires the
 * Treecell and Button fields to components with matching ids and binds each onClick$id method to
 * that component's click event, so field names, method names and component ids must stay in step.
 * Sign-out removes the session user and returns to the root page.
 */
package controller.admin;

import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.util.GenericForwardComposer;
import org.zkoss.zul.Button;
import org.zkoss.zul.Treecell;

import session.User;

public class MenuController extends GenericForwardComposer {

    /**
     * Cells tc0 to tc25 are shown or hidden by page rights, while the four named cells below are
     * always shown.
     */
    Treecell tc0;
    Treecell tc1;
    Treecell tc2;
    Treecell tc3;
    Treecell tc4;
    Treecell tc5;
    Treecell tc6;
    Treecell tc7;
    Treecell tc8;
    Treecell tc9;
    Treecell tc10;
    Treecell tc11;
    Treecell tc12;
    Treecell tc13;
    Treecell tc14;
    Treecell tc15;
    Treecell tc16;
    Treecell tc17;
    Treecell tc18;
    Treecell tc19;
    Treecell tc20;
    Treecell tc21;
    Treecell tc22;
    Treecell tc23;
    Treecell tc24;
    Treecell tc25;
    Button signout;

    Treecell pesPosResp;
    Treecell pesPosComp;
    Treecell evaluationForm;
    Treecell evaluationType;



    /**
     * Read from the session in onCreate; assignVisibilities depends on it being set.
     */
    User user;

    /**
     * Maps page-right positions to cells: index 0 to tc1, up through index 24 to tc25, and index
     * 25 to tc0. The list must therefore hold at least 26 entries in this order. With fewer
     * entries, get throws partway through, and the cells set before that point keep their new
     * visibility while the rest are left as they were.
     */
    public void assignVisibilities(){
        tc1.setVisible(user.getPageAuth().get(0).isValue());
        tc2.setVisible(user.getPageAuth().get(1).isValue());
        tc3.setVisible(user.getPageAuth().get(2).isValue());
        tc4.setVisible(user.getPageAuth().get(3).isValue());
        tc5.setVisible(user.getPageAuth().get(4).isValue());
        tc6.setVisible(user.getPageAuth().get(5).isValue());
        tc7.setVisible(user.getPageAuth().get(6).isValue());
        tc8.setVisible(user.getPageAuth().get(7).isValue());
        tc9.setVisible(user.getPageAuth().get(8).isValue());
        tc10.setVisible(user.getPageAuth().get(9).isValue());
        tc11.setVisible(user.getPageAuth().get(10).isValue());
        tc12.setVisible(user.getPageAuth().get(11).isValue());
        tc13.setVisible(user.getPageAuth().get(12).isValue());
        tc14.setVisible(user.getPageAuth().get(13).isValue());
        tc15.setVisible(user.getPageAuth().get(14).isValue());
        tc16.setVisible(user.getPageAuth().get(15).isValue());
        tc17.setVisible(user.getPageAuth().get(16).isValue());
        tc18.setVisible(user.getPageAuth().get(17).isValue());
        tc19.setVisible(user.getPageAuth().get(18).isValue());
        tc20.setVisible(user.getPageAuth().get(19).isValue());
        tc21.setVisible(user.getPageAuth().get(20).isValue());
        tc22.setVisible(user.getPageAuth().get(21).isValue());
        tc23.setVisible(user.getPageAuth().get(22).isValue());
        tc24.setVisible(user.getPageAuth().get(23).isValue());
        tc25.setVisible(user.getPageAuth().get(24).isValue());
        tc0.setVisible(user.getPageAuth().get(25).isValue());

        // Not tied to any page right, so every user who reaches this menu sees these four cells.
        pesPosResp.setVisible(true);
        pesPosComp.setVisible(true);
        evaluationForm.setVisible(true);
        evaluationType.setVisible(true);
    }
    /**
     * Each handler only redirects. Which pages a user can reach from the menu is decided by cell
     * visibility set above, not checked here.
     */
    public void onClick$pesPosResp(){
        Executions.sendRedirect("/pesPosResp.zul");
    }
    public void onClick$pesPosComp(){
        Executions.sendRedirect("/pesPosComp.zul");
    }
    public void onClick$evaluationForm(){
        Executions.sendRedirect("/Degerlendirme_Formu.zul");
    }
    public void onClick$evaluationType(){
        Executions.sendRedirect("/Degerlendirme_Turu.zul");
    }
    public void onClick$tc0(){
        Executions.sendRedirect("/kisisel.zul");
    }

    public void onClick$tc1(){
        Executions.sendRedirect("/ozluk.zul");
    }

    public void onClick$tc2(){
        Executions.sendRedirect("/Performans_Degerlendirme.zul");
    }

    public void onClick$tc3(){
        Executions.sendRedirect("/Sorumluluklar_Yetkinlikler.zul");
    }

    public void onClick$tc4(){
        Executions.sendRedirect("/Hedeflere_Ulasim.zul");
    }

    public void onClick$tc5(){
        Executions.sendRedirect("/PerformansDegerlendirmeveGelistirme.zul");
    }

    public void onClick$tc6(){
        Executions.sendRedirect("/calisan_Degerlendirme_Formu.zul");
    }

    public void onClick$tc7(){
        Executions.sendRedirect("/Yonetici_Degerlendirme_Formu.zul");
    }

    public void onClick$tc8(){
        Executions.sendRedirect("/Calisanlar.zul");
    }

    public void onClick$tc9(){
        Executions.sendRedirect("/Calisanlarim.zul");
    }


    public void onClick$tc11(){
        Executions.sendRedirect("/Egitim_Bilgileri.zul");
    }

    public void onClick$tc12(){
        Executions.sendRedirect("/Is_Tecrubeleri.zul");
    }

    public void onClick$tc13(){
        Executions.sendRedirect("/Diller.zul");
    }

    public void onClick$tc14(){
        Executions.sendRedirect("/Projeler.zul");
    }

    public void onClick$tc15(){
        Executions.sendRedirect("/Proje_Amaclari.zul");
    }

    public void onClick$tc16(){
        Executions.sendRedirect("/Sertifikalar.zul");
    }

    public void onClick$tc17(){
        Executions.sendRedirect("/Teknik_Bilgiler.zul");
    }

    public void onClick$tc18(){
        Executions.sendRedirect("/Egitimler.zul");
    }

    public void onClick$tc19(){
        Executions.sendRedirect("/Ekler.zul");
    }

    public void onClick$tc20(){
        Executions.sendRedirect("/Sorumluluklar.zul");
    }

    public void onClick$tc21(){
        Executions.sendRedirect("/Yetkinlikler.zul");
    }

    public void onClick$tc22(){
        Executions.sendRedirect("/Masraf_Yerleri.zul");
    }

    public void onClick$tc23(){
        Executions.sendRedirect("/Acil_Durum_Kisileri.zul");
    }

    public void onClick$tc24(){
        Executions.sendRedirect("/Calisan_Sorumluluklari.zul");
    }

    public void onClick$tc25(){
        Executions.sendRedirect("/Calisan_Yetkinlikleri.zul");
    }

    /**
     * Only the user key is removed; aeIDs and the other keys set at login stay in the session
     * until the next login overwrites them.
     */
    public void onClick$signout(){
        Sessions.getCurrent().removeAttribute("user");
        Executions.sendRedirect("/");
    }
    /**
     * Runs on the component's onCreate event. The redirect does not end the method, so with no
     * session user assignVisibilities still runs and throws on the null user, and the catch below
     * only prints it.
     */
    public void onCreate(){
        Session session = Sessions.getCurrent();
        user = (User) session.getAttribute("user");
        if(user==null){
            Executions.sendRedirect("/");
        }
        // Any exception, such as a page-rights list shorter than 26 entries, is printed, and the
        // menu is left partly set.
        try {
            assignVisibilities();
        }catch (Exception e){
            System.out.println("Hata: "+e.toString());
        }
    }
}
