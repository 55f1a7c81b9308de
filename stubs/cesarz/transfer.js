/* Part of the stand-in for the "cesarz" web application (see README): import and export of statements.
   Both use the project's own XML format (README, "Import file format"):
     <sprawozdanie rodzaj="ZS" rok="2017" jednostka="UM">
       <pozycja id="POZ|P-A.I" P="100.00" K="123.00"/>   leaves only; P = column K-P, K = column K-K (Rb-ST: C1)
       <nota nr="1" kwota="1111.00"/>                    note amount UWG|N-1-NOTEAMOUNT
       <uwaga nr="1">text</uwaga>                        remark 1, 2
     </sprawozdanie>
   Transfer.openImport() is the import dialog of the statements list; App.screens.export is the export screen. */
var Transfer = (function () {
  'use strict';

  var COLUMNS = { 'K-P': 'P', 'K-K': 'K', 'C1': 'C1' };   // input id suffix -> attribute of <pozycja>

  function kind(code) {
    return Reports.KINDS.filter(function (k) { return k.code === code; })[0] || null;
  }

  // Cents (BigInt) -> plain decimal with a dot and no grouping: "-1234.50".
  function plain(cents) {
    var neg = cents < 0n, a = neg ? -cents : cents;
    return (neg ? '-' : '') + (a / 100n).toString() + '.' + (a % 100n).toString().padStart(2, '0');
  }

  function escapeXml(text) {
    return String(text).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;').replace(/"/g, '&quot;');
  }

  // ---- import --------------------------------------------------------------------------------------------------

  // Parses the file text into a report object (values with totals); throws Error(reason) on failure.
  function parse(text, chosenUnit) {
    var doc = new DOMParser().parseFromString(text, 'application/xml');
    var root = doc.documentElement;
    if (doc.getElementsByTagName('parsererror').length || !root || root.nodeName !== 'sprawozdanie') {
      throw new Error('plik nie jest sprawozdaniem w formacie XML');
    }
    var code = root.getAttribute('rodzaj');
    if (!kind(code)) throw new Error('nieznany rodzaj sprawozdania ' + code);
    var year = Number(root.getAttribute('rok'));
    var unit = chosenUnit ? App.unitByShortName(chosenUnit) : App.unit(root.getAttribute('jednostka'));
    if (!unit) throw new Error('nieznana jednostka ' + (chosenUnit || root.getAttribute('jednostka')));

    var report = Reports.emptyReport(unit.code, year, code), values = report.values;

    function amount(text) {
      return text === null ? '' : App.formatCents(App.parseCents(text));
    }
    Array.prototype.forEach.call(root.children, function (e) {
      if (e.nodeName === 'pozycja') {
        var id = e.getAttribute('id');
        Reports.columns(code).forEach(function (c) { values[id + '|' + c] = amount(e.getAttribute(COLUMNS[c])); });
      } else if (e.nodeName === 'nota') {
        values[Reports.noteId(e.getAttribute('nr'))] = amount(e.getAttribute('kwota'));
      } else if (e.nodeName === 'uwaga') {
        report.remarks[Number(e.getAttribute('nr')) - 1] = e.textContent;
      }
    });
    Reports.sumUp(code, values);
    return report;
  }

  function openImport() {
    var file = App.el('input', { type: 'file', id: 'openFileToImportStatementFromBestia', accept: '.xml' });
    var unitSelect = App.el('select', { id: 'selectOrgUnitToImportStatementFromBestia' },
      [App.el('option', { value: '', selected: true, text: '(jednostka z pliku)' })].concat(
        App.db.units.map(function (u) { return App.el('option', { text: u.shortName }); })));
    var body = App.el('div', { class: 'import-form' }, [
      App.el('div', {}, [App.el('label', { for: 'openFileToImportStatementFromBestia', text: 'Plik: ' }), file]),
      App.el('div', {}, [App.el('label', { for: 'selectOrgUnitToImportStatementFromBestia', text: 'Jednostka: ' }),
        unitSelect])
    ]);
    var busy = false;

    function confirm(close) {
      if (busy) return false;
      if (!file.files.length) {
        App.error(body, 'nie wybrano pliku');
        return false;
      }
      busy = true;
      var reader = new FileReader();
      reader.onload = function () {
        busy = false;
        var report;
        try {
          report = parse(reader.result, unitSelect.value);
        } catch (e) {
          App.error(body, e.message);
          return;
        }
        App.db.reports[App.reportKey(report.unit, report.year, report.code)] = report;
        App.save();
        App.context.unit = report.unit;
        App.context.year = report.year;
        close();
        App.success('Zaimportowano sprawozdanie ' + kind(report.code).name + ' za rok ' + report.year + '.');
        App.show('statements');
      };
      reader.onerror = function () {
        busy = false;
        App.error(body, 'nie można odczytać pliku');
      };
      reader.readAsText(file.files[0], 'UTF-8');
      return false;
    }

    App.modal({ title: 'Import sprawozdania z BeSTi@', body: [body], buttons: [
      { label: 'Importuj', class: 'btn btn-success', onClick: confirm },
      { label: 'Anuluj', class: 'btn btn-primary' }
    ] });
  }

  // ---- export --------------------------------------------------------------------------------------------------

  // The stored report as the XML text of the import format (leaves, note amounts, remarks; no totals).
  function toXml(report) {
    var lines = ['<?xml version="1.0" encoding="UTF-8"?>',
      '<sprawozdanie rodzaj="' + report.code + '" rok="' + report.year + '" jednostka="' + escapeXml(report.unit) + '">'];
    Reports.positions(report.code).forEach(function (p) {
      if (p.total) return;
      var attrs = '';
      Reports.columns(report.code).forEach(function (c) {
        var cents = App.parseCents(report.values[p.id + '|' + c] || '');
        if (cents !== null) attrs += ' ' + COLUMNS[c] + '="' + plain(cents) + '"';
      });
      if (attrs) lines.push('  <pozycja id="' + escapeXml(p.id) + '"' + attrs + '/>');
    });
    for (var n = 1; n <= Reports.notes(report.code); n++) {
      var cents = App.parseCents(report.values[Reports.noteId(n)] || '');
      if (cents !== null) lines.push('  <nota nr="' + n + '" kwota="' + plain(cents) + '"/>');
    }
    (report.remarks || []).forEach(function (text, i) {
      if (text) lines.push('  <uwaga nr="' + (i + 1) + '">' + escapeXml(text) + '</uwaga>');
    });
    lines.push('</sprawozdanie>');
    return lines.join('\n') + '\n';
  }

  function fileName(report) {
    var k = kind(report.code);
    return report.year + '_' + report.unit + '__' + (k.file || k.name) + '.xml';
  }

  function download(name, text) {
    var url = URL.createObjectURL(new Blob([text], { type: 'application/xml' }));
    var a = App.el('a', { href: url, download: name, hidden: true });
    document.body.appendChild(a);
    a.click();
    a.remove();
    setTimeout(function () { URL.revokeObjectURL(url); }, 60000);
  }

  App.screens['export'] = function () {
    var selected = {};
    var list = App.el('div', {}, Reports.KINDS.map(function (k) {
      var item = App.el('div', { id: 'export-statement-' + k.code, class: 'export-item', style: 'cursor:pointer',
        onclick: function () {
          selected[k.code] = true;
          item.className = 'export-item selected';
          item.style.background = '#d9edf7';
        } }, [k.name]);
      return item;
    }));
    var element = App.el('ng-component', {}, [list]);

    function exportSelected() {
      Reports.KINDS.forEach(function (k) {
        var report = App.db.reports[App.reportKey(App.context.unit, App.context.year, k.code)];
        if (selected[k.code] && report) download(fileName(report), toXml(report));
      });
    }

    return { element: element, toolbar: [
      { id: 'toolbar-button-exportSelected', label: 'Eksportuj', onClick: exportSelected },
      { id: 'toolbar-button-onCancel', label: 'Anuluj', onClick: function () { App.show('statements'); } }
    ] };
  };

  return { openImport: openImport };
}());
